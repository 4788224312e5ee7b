/*
 * Wraps a device time from JSON in an update request XML string with a SystemTransaction; deletion
 * is not supported and always throws. The time string is copied as element text without parsing or
 * any format check.
 */
package com.mt.rt.aoapi;

import android.util.Xml;

import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public class SystemTimeMessageBuilder implements ArtsMessageBuilder {

    public static final SystemTimeMessageBuilder instance = new SystemTimeMessageBuilder();

    @Override
    public String buildUpdate(JSONObject data) throws Exception {
        String time;
        // Reads system.time before any serializing. A missing system object or time key is
        // rethrown as a plain Exception with the JSONException as its cause; e.g. {"system":{}}
        // fails here.
        try {
            JSONObject system = data.getJSONObject("system");
            time = system.getString("time");
        } catch (JSONException je) {
            throw new Exception("parse error for System JSON", je);
        }

        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        serializer.startTag("", "Message");
        serializer.startTag("", "ARTSCommonHeader");
        serializer.attribute("", "MessageType", "Request");
        serializer.endTag("", "ARTSCommonHeader");

        serializer.startTag("", "SystemTransaction");
        serializer.attribute("", "ActionCode", "Update");
        serializer.startTag("", "DeviceTime");
        serializer.text(time);
        serializer.endTag("", "DeviceTime");
        serializer.endTag("", "SystemTransaction");

        serializer.endTag("", "Message");
        serializer.endDocument();
        return writer.toString();
    }

    @Override
    public String buildDelete(JSONObject data) throws Exception {
        // Rejects every call, whatever the input.
        throw new Exception("unsupported");
    }

}
