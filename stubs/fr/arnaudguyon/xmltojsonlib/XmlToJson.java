// Stand-in for the xmltojson library (not served by Maven): XML text to org.json via XmlPullParser.
package fr.arnaudguyon.xmltojsonlib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An element with neither attributes nor children becomes its text; otherwise a JSON object holding
 * the attributes, the children by tag name (repeated tags as an array) and any text under "content".
 */
public class XmlToJson {
    private final JSONObject json;

    private XmlToJson(JSONObject json) {
        this.json = json;
    }

    /** The converted document as {rootTag: value}, or null if the XML could not be parsed. */
    public JSONObject toJson() {
        return json;
    }

    public static class Builder {
        private final String xml;

        public Builder(String xml) {
            this.xml = xml;
        }

        /**
         * This stub's Builder only takes the XML string and has none of the options of the
         * xmltojson library's Builder, such as forceList or setContentName, so an element becomes
         * an array only when its tag actually repeats, and text always goes under "content".
         */
        public XmlToJson build() {
            try {
                return new XmlToJson(convert(xml));
            } catch (Exception e) {
                return new XmlToJson(null);
            }
        }
    }

    private static class Node {
        final String name;
        final Map<String, String> attributes = new LinkedHashMap<>();
        final List<Node> children = new ArrayList<>();
        final StringBuilder text = new StringBuilder();

        Node(String name) {
            this.name = name;
        }
    }

    private static JSONObject convert(String xml) throws Exception {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xml));
        Deque<Node> stack = new ArrayDeque<>();
        Node root = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                Node node = new Node(parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    node.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                if (stack.isEmpty()) {
                    root = node;
                } else {
                    stack.peek().children.add(node);
                }
                stack.push(node);
            } else if (event == XmlPullParser.END_TAG) {
                stack.pop();
            } else if (event == XmlPullParser.TEXT && !stack.isEmpty()) {
                stack.peek().text.append(parser.getText());
            }
        }
        if (root == null) {
            throw new IllegalArgumentException("No root element");
        }
        JSONObject result = new JSONObject();
        result.put(root.name, valueOf(root));
        return result;
    }

    private static Object valueOf(Node node) throws JSONException {
        String text = node.text.toString().trim();
        if (node.attributes.isEmpty() && node.children.isEmpty()) {
            return text;
        }
        JSONObject obj = new JSONObject();
        for (Map.Entry<String, String> a : node.attributes.entrySet()) {
            obj.put(a.getKey(), a.getValue());
        }
        for (Node child : node.children) {
            Object value = valueOf(child);
            Object existing = obj.opt(child.name);
            if (existing == null) {
                obj.put(child.name, value);
            } else if (existing instanceof JSONArray) {
                ((JSONArray) existing).put(value);
            } else {
                obj.put(child.name, new JSONArray().put(existing).put(value));
            }
        }
        if (!text.isEmpty()) {
            obj.put("content", text);
        }
        return obj;
    }
}
