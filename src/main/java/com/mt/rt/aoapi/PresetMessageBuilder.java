/*
 * Turns preset-key data from JSON into XML request strings. For updates it writes a
 * PresetDefinition with one preset page and its keys; for deletions it writes a fixed delete-all
 * form. Both methods write the page with ID 1 and give every key PageID 1, so all keys land on
 * that single page. Each call builds its own serializer and writer, so the shared instance keeps
 * no state between calls.
 */
package com.mt.rt.aoapi;

import android.util.Xml;

import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public class PresetMessageBuilder implements ArtsMessageBuilder {

    public static final PresetMessageBuilder instance = new PresetMessageBuilder();

    @Override
    public String buildUpdate(JSONObject data) throws Exception {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        serializer.startTag("", "Message");
        serializer.startTag("", "ARTSCommonHeader");
        serializer.attribute("", "MessageType", "Request");
        serializer.endTag("", "ARTSCommonHeader");

        serializer.startTag("", "PresetDefinition");
        serializer.attribute("", "ActionCode", "Update");
        // write page
        int pageH = 7; // default row number is 7
        int pageW = 10; // default column number is 10
        // The page object and its h and w are all optional, and any that is absent keeps its
        // default; e.g. {"page":{"h":5}} gives Height 5 and Width 10.
        JSONObject page = data.optJSONObject("page");
        if (page != null) {
            pageH = page.optInt("h", 7);
            pageW = page.optInt("w", 10);
        }
        serializer.startTag("", "PresetPage");
        serializer.startTag("", "ID");
        // The page ID is fixed at 1, the same value written as PageID in every PresetKey below.
        serializer.text("1");
        serializer.endTag("", "ID");
        serializer.startTag("", "Height");
        serializer.text(String.valueOf(pageH));
        serializer.endTag("", "Height");
        serializer.startTag("", "Width");
        serializer.text(String.valueOf(pageW));
        serializer.endTag("", "Width");
        serializer.endTag("", "PresetPage");
        // write keys
        JSONArray keys = data.getJSONArray("keys");
        for (int i = 0; i < keys.length(); i++) {
            JSONObject key = keys.getJSONObject(i);
            // Each key requires type, dest and location; if any is missing, JSONException aborts
            // the whole message.
            String keyType = key.getString("type");
            String dest = key.getString("dest");
            {
                JSONArray location = key.getJSONArray("location");
                // Location is the first three array entries joined by commas, e.g. ["1","2",3]
                // gives "1,2,3". Extra entries are ignored, and a third entry that cannot be read
                // as an int throws.
                String keyPosition = location.getString(0) + ","
                        + location.getString(1) + "," + location.getInt(2);
                serializer.startTag("", "PresetKey");
                serializer.startTag("", "PageID");
                serializer.text("1");
                serializer.endTag("", "PageID");
                // Child order within PresetKey is PageID, Type, Location, Destination.
                serializer.startTag("", "Type");
                serializer.text(keyType);
                serializer.endTag("", "Type");
                serializer.startTag("", "Location");
                serializer.text(keyPosition);
                serializer.endTag("", "Location");
                serializer.startTag("", "Destination");
                serializer.text(dest);
                serializer.endTag("", "Destination");
                serializer.endTag("", "PresetKey");
            }
        }

        serializer.endTag("", "PresetDefinition");

        serializer.endTag("", "Message");
        serializer.endDocument();
        return writer.toString();
    }

    @Override
    public String buildDelete(JSONObject data) throws Exception {
        boolean deleteAll = data.optBoolean("deleteAll", false);
        // Only deleting every key is supported; unless deleteAll is true, the call throws before
        // any XML is written.
        if (!deleteAll) {
            throw new Exception("only support delete all preset key");
        }

        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        serializer.startTag("", "Message");
        serializer.startTag("", "ARTSCommonHeader");
        serializer.attribute("", "MessageType", "Request");
        serializer.endTag("", "ARTSCommonHeader");

        serializer.startTag("", "PresetDefinition");
        serializer.attribute("", "ActionCode", "DeleteAll");

        // The delete-all request still names page 1 and a single key at location 1,0,0, with no
        // Type or Destination.
        serializer.startTag("", "PresetPage");
        serializer.startTag("", "ID");
        serializer.text("1");
        serializer.endTag("", "ID");
        serializer.endTag("", "PresetPage");
        // write keys
        serializer.startTag("", "PresetKey");
        serializer.startTag("", "PageID");
        serializer.text("1");
        serializer.endTag("", "PageID");
        serializer.startTag("", "Location");
        serializer.text("1,0,0");
        serializer.endTag("", "Location");
        serializer.endTag("", "PresetKey");

        serializer.endTag("", "PresetDefinition");

        serializer.endTag("", "Message");
        serializer.endDocument();
        return writer.toString();
    }

}
