/*
 * Builds label-format messages: an update returns the contents of a label file named in the
 * request as the message text, while a delete writes an ARTS-style XML request with a
 * LabelFormatTransaction that lists label IDs or asks for all of them to be deleted. The class has
 * no fields, and the shared instance serves every call.
 */
package com.mt.rt.aoapi;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public class LabelFormatMessageBuilder implements ArtsMessageBuilder {

    public static final LabelFormatMessageBuilder instance = new LabelFormatMessageBuilder();

    @Override
    public String buildUpdate(JSONObject data) throws Exception {
        JSONObject obj = data.getJSONObject("labels");
        String fname = obj.getString("path");

        // the label file content is sent as the message itself
        try (FileInputStream fis = new FileInputStream(fname)) {
            ByteArrayOutputStream xmlBuilder = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length = 0;
            // Copies the file in 1024-byte chunks until read returns -1; try-with-resources closes
            // the stream even if reading fails, and a missing path throws before anything is read.
            while ((length = fis.read(buffer)) != -1) {
                xmlBuilder.write(buffer, 0, length);
            }

            // toString decodes the collected bytes with the platform default charset.
            return xmlBuilder.toString();
        }
    }

    @Override
    public String buildDelete(JSONObject data) throws Exception {
        boolean deleteAll = data.optBoolean("deleteAll", false);
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", true);
        serializer.startTag("", "Message");
        serializer.startTag("", "ARTSCommonHeader");
        serializer.attribute("", "MessageType", "Request");
        serializer.endTag("", "ARTSCommonHeader");

        serializer.startTag("", "LabelFormatTransaction");
        serializer.attribute("", "ActionCode", deleteAll ? "DeleteAll" : "Delete");
        // DeleteAll sends one empty Label; otherwise each "list" entry must carry an "id", which
        // becomes that Label's ID.
        if (deleteAll) {
            serializer.startTag("", "Label");
            serializer.endTag("", "Label");
        } else {
            JSONArray array = data.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject b = array.getJSONObject(i);
                serializer.startTag("", "Label");
                serializer.startTag("", "ID");
                serializer.text(b.getString("id"));
                serializer.endTag("", "ID");
                serializer.endTag("", "Label");
            }
        }

        serializer.endTag("", "LabelFormatTransaction");

        serializer.endTag("", "Message");
        serializer.endDocument();
        return writer.toString();
    }

}
