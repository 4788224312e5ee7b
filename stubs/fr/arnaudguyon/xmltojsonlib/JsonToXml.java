// Stand-in for the xmltojson library (not served by Maven): org.json to XML text.
package fr.arnaudguyon.xmltojsonlib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Each key becomes an element; objects nest, arrays repeat the element, "content" becomes the
 * element's text, and other values become escaped text.
 */
public class JsonToXml {
    private final JSONObject json;

    private JsonToXml(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        writeMembers(sb, json);
        return sb.toString();
    }

    public static class Builder {
        private final JSONObject json;

        public Builder(String jsonString) throws JSONException {
            this.json = new JSONObject(jsonString);
        }

        public JsonToXml build() {
            return new JsonToXml(json);
        }
    }

    /**
     * Every key becomes a child element here; the library's Builder can also mark paths to be
     * written as attributes or as content, which this stub has no way to do.
     */
    private static void writeMembers(StringBuilder sb, JSONObject obj) {
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!key.equals("content")) {
                writeElement(sb, key, obj.opt(key));
            }
        }
        Object content = obj.opt("content");
        if (content != null && content != JSONObject.NULL) {
            escape(sb, String.valueOf(content));
        }
    }

    private static void writeElement(StringBuilder sb, String name, Object value) {
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                writeElement(sb, name, array.opt(i));
            }
            return;
        }
        sb.append('<').append(name).append('>');
        if (value instanceof JSONObject) {
            writeMembers(sb, (JSONObject) value);
        } else if (value != null && value != JSONObject.NULL) {
            escape(sb, String.valueOf(value));
        }
        sb.append("</").append(name).append('>');
    }

    private static void escape(StringBuilder sb, String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
    }
}
