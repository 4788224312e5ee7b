/*
 * Turns JSON barcode data into an XML request string, with one method for updates and one for
 * deletions. Each method creates its own serializer and StringWriter, so calls share no state and
 * the shared instance can be reused. Both write a Message with a Request ARTSCommonHeader, then an
 * ItemTransaction whose ActionCode picks the operation.
 */
package com.mt.rt.aoapi;

import android.util.Xml;

import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public class BarcodeMessageBuilder implements ArtsMessageBuilder {

    /**
     * Stateless shared instance; every call creates its own serializer and writer.
     */
    public static final BarcodeMessageBuilder instance = new BarcodeMessageBuilder();

    @Override
    public String buildUpdate(JSONObject data) throws Exception {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        serializer.startTag("", "Message");
        serializer.startTag("", "ARTSCommonHeader");
        // An attribute has to be written before any child content of the open tag, which is why it
        // directly follows startTag.
        serializer.attribute("", "MessageType", "Request");
        serializer.endTag("", "ARTSCommonHeader");

        serializer.startTag("", "ItemTransaction");
        serializer.attribute("", "ActionCode", "Update");

        // The barcodes array is required; a missing key, or a missing type, id or definition in
        // any entry, throws JSONException and no string is returned.
        JSONArray barcodes = data.getJSONArray("barcodes");
        for (int i = 0; i < barcodes.length(); i++) {
            JSONObject b = barcodes.getJSONObject(i);

            serializer.startTag("", "Barcode");
            // Each entry becomes one Barcode element: the type goes into the Symbology attribute,
            // followed by ID, Description and Definition children in that order.
            serializer.attribute("", "Symbology", b.getString("type"));
            serializer.startTag("", "ID");
            serializer.text(b.getString("id"));
            serializer.endTag("", "ID");
            String desc = b.optString("description");
            if (desc != null) {
                serializer.startTag("", "Description");
                serializer.text(desc);
                serializer.endTag("", "Description");
            }
            serializer.startTag("", "Definition");
            serializer.text(b.getString("definition"));
            serializer.endTag("", "Definition");
            serializer.endTag("", "Barcode");
        }

        serializer.endTag("", "ItemTransaction");

        serializer.endTag("", "Message");
        serializer.endDocument();
        return writer.toString();
    }

    @Override
    public String buildDelete(JSONObject data) throws Exception {
        // A missing deleteAll counts as false, so the request falls back to deleting by ID.
        boolean deleteAll = data.optBoolean("deleteAll", false);
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        serializer.startTag("", "Message");
        serializer.startTag("", "ARTSCommonHeader");
        serializer.attribute("", "MessageType", "Request");
        serializer.endTag("", "ARTSCommonHeader");

        serializer.startTag("", "ItemTransaction");
        serializer.attribute("", "ActionCode", deleteAll ? "DeleteAll" : "Delete");
        // DeleteAll sends one empty Barcode element and ignores any list; e.g. {"deleteAll":true}
        // yields ActionCode DeleteAll with a bare Barcode.
        if (deleteAll) {
            serializer.startTag("", "Barcode");
            serializer.endTag("", "Barcode");
        } else {
            // Deletion by ID reads the list key, not barcodes as buildUpdate does; each entry
            // needs only an id, e.g. list [{"id":"A"},{"id":"B"}] gives two Barcode elements.
            JSONArray array = data.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject b = array.getJSONObject(i);
                serializer.startTag("", "Barcode");
                serializer.startTag("", "ID");
                serializer.text(b.getString("id"));
                serializer.endTag("", "ID");
                serializer.endTag("", "Barcode");
            }
        }

        serializer.endTag("", "ItemTransaction");

        serializer.endTag("", "Message");
        serializer.endDocument();
        return writer.toString();
    }

}
