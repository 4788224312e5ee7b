/*
 * Turns JSON item data into XML request messages, returned as strings, for updating or deleting
 * scale or shop items. Each build method creates its own XmlSerializer over a StringWriter and
 * writes a Message root with an ARTSCommonHeader of type Request. It then writes one
 * ItemTransaction whose ActionCode names the operation. buildUpdate writes one Item per entry of
 * "data", each followed by a separate ExtraText Description when any extra text is present.
 * buildDelete writes either one empty Item for DeleteAll or an Item/Description pair per entry of
 * "list".
 */
package com.mt.rt.aoapi;

import android.util.Xml;

import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

/**
 * Has no fields apart from the shared instance, so each build call starts from an empty serializer
 * and writer.
 */
public class ItemMessageBuilder implements ArtsMessageBuilder {

    /**
     * Writes one DateOffset element whose Type comes from the caller and whose unit, print flag
     * and text come from the JSON object; for example {"unit":"Day","printable":true,"value":"3"}
     * with "SellBy" gives <DateOffset Type="SellBy" UnitOfOffset="Day"
     * IsPrintEnabled="true">3</DateOffset>. A missing key throws JSONException without the item
     * index.
     */
    private static void writeDateOffset(XmlSerializer serializer, JSONObject offset, String type) throws Exception {
        serializer.startTag("", "DateOffset");
        // All attributes must be set before text(), because the serializer accepts attributes only
        // while the start tag is still open.
        serializer.attribute("", "Type", type)
                .attribute("", "UnitOfOffset", offset.getString("unit"))
                .attribute("", "IsPrintEnabled", String.valueOf(offset.getBoolean("printable")));
        serializer.text(offset.getString("value"));
        serializer.endTag("", "DateOffset");
    }

    public static final ItemMessageBuilder instance = new ItemMessageBuilder();

    @Override
    public String buildUpdate(JSONObject data) throws Exception {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        // The second argument writes standalone="yes" into the XML declaration.
        serializer.startDocument("UTF-8", true);
        serializer.startTag("", "Message");
        serializer.startTag("", "ARTSCommonHeader");
        serializer.attribute("", "MessageType", "Request");
        serializer.endTag("", "ARTSCommonHeader");

        serializer.startTag("", "ItemTransaction");
        serializer.attribute("", "ActionCode", "Update");
        // itemIndex only mirrors i so that wrapped JSON errors can report which entry failed.
        int itemIndex = 0;
        JSONArray items = data.getJSONArray("data");
        String extText = "";
        boolean extTextUsed = false;
        for (int i = 0; i < items.length(); i++) {
            itemIndex = i;
            JSONObject item = items.getJSONObject(i);
            String plu;
            try {
                // "plu" is required; when it is missing the JSONException is rethrown with the
                // position appended, e.g. "..., index = 2", and the whole message is abandoned.
                plu = item.getString("plu");
            } catch (JSONException je) {
                throw new Exception(je.getMessage() + ", index = " + itemIndex, je);
            }
            // Defaults to "0" when absent; the same value is reused in the ExtraText Description
            // written after the Item.
            String department = item.optString("department", "0");

            serializer.startTag("", "Item");
            serializer.startTag("", "PLU");
            serializer.text(plu);
            serializer.endTag("", "PLU");

            // A null fallback lets an absent article skip the AlternativeItemIDs block entirely,
            // instead of writing an empty ID.
            String art = item.optString("article", null);
            if (art != null) {
                serializer.startTag("", "AlternativeItemIDs");
                serializer.attribute("", "Action", "Create");
                serializer.startTag("", "AlternativeItemID");
                serializer.text(art);
                serializer.endTag("", "AlternativeItemID");
                serializer.endTag("", "AlternativeItemIDs");
            }

            serializer.startTag("", "Descriptions");
            serializer.attribute("", "Action", "Create");
            serializer.startTag("", "Description");
            serializer.attribute("", "Type", "ItemName");
            String desc;
            try {
                // Only the first description is used; a missing array or an empty one throws and
                // is reported with the item index.
                desc = item.getJSONArray("descriptions").getString(0);
            } catch (JSONException je) {
                throw new Exception(je.getMessage() + ", index = " + itemIndex, je);
            }
            serializer.text(desc);
            serializer.endTag("", "Description");
            // This ExtraText entry carries only the PLU as its ID and has no text; the joined
            // extra texts go into the separate Description written after the Item closes.
            serializer.startTag("", "Description");
            serializer.attribute("", "Type", "ExtraText");
            serializer.attribute("", "ID", plu);
            serializer.endTag("", "Description");
            serializer.endTag("", "Descriptions");

            // "priceA" and its "type", "uom" and "value" keys are all required, and any failure
            // inside this block is reported with the item index.
            try {
                JSONObject price = item.getJSONObject("priceA");
                serializer.startTag("", "ItemPrices");
                serializer.attribute("", "Action", "Update");
                serializer.startTag("", "ItemPrice");
                // Index is fixed at 0, and the override and discount flags default to false when
                // absent.
                serializer
                        .attribute("", "ValueTypeCode", price.getString("type"))
                        .attribute("", "Index", "0")
                        .attribute("", "UnitOfMeasureCode", price.getString("uom"))
                        .attribute("", "PriceOverrideFlag", String.valueOf(price.optBoolean("override", false)))
                        .attribute("", "DiscountFlag", String.valueOf(price.optBoolean("discount", false)));
                // toString accepts both numeric and string values, so 1.5 and "1.5" both produce
                // the text 1.5.
                serializer.text(price.get("value").toString());
                serializer.endTag("", "ItemPrice");
                serializer.endTag("", "ItemPrices");
            } catch (JSONException je) {
                throw new Exception(je.getMessage() + ", index = " + itemIndex, je);
            }

            {
                // Tare is optional, but once present its "uom" and "value" are required; those
                // errors are not tagged with the index.
                JSONObject tare = item.optJSONObject("tare");
                if (tare != null) {
                    serializer.startTag("", "Tares");
                    serializer.attribute("", "Action", "Create");
                    serializer.startTag("", "TareWeight");
                    serializer.attribute("", "UnitOfMeasureCode", tare.getString("uom"));
                    serializer.text(tare.get("value").toString());
                    serializer.endTag("", "TareWeight");
                    serializer.endTag("", "Tares");
                }
            }

            // Always written, so every Item carries a department, "0" when none was given.
            serializer.startTag("", "DepartmentID");
            serializer.text(department);
            serializer.endTag("", "DepartmentID");

            {
                // optString yields an empty string when the key is absent, so the group element is
                // skipped in that case.
                String group = item.optString("group");
                if (!group.isEmpty()) {
                    serializer.startTag("", "ItemGroupID");
                    serializer.text(group);
                    serializer.endTag("", "ItemGroupID");

                }
            }

            {
                JSONArray categories = item.optJSONArray("categories");
                if (categories != null) {
                    serializer.startTag("", "CategoryIDs");
                    serializer.attribute("", "Action", "Create");
                    // An empty categories array still produces an empty CategoryIDs element.
                    for (int j = 0; j < categories.length(); j++) {
                        serializer.startTag("", "CategoryID");
                        serializer.text(categories.getString(j));
                        serializer.endTag("", "CategoryID");
                    }
                    serializer.endTag("", "CategoryIDs");
                }
            }

            {
                JSONArray labels = item.optJSONArray("labels");
                if (labels != null) {
                    serializer.startTag("", "LabelFormats");
                    serializer.attribute("", "Action", "Create");
                    for (int j = 0; j < labels.length(); j++) {
                        serializer.startTag("", "LabelFormatID");
                        // Index is the array position, so the second label is written with
                        // Index="1".
                        serializer.attribute("", "Index", String.valueOf(j));
                        serializer.text(String.valueOf(labels.getString(j)));
                        serializer.endTag("", "LabelFormatID");
                    }
                    serializer.endTag("", "LabelFormats");
                }
            }

            {
                String b = item.optString("barcode");
                if (!b.isEmpty()) {
                    serializer.startTag("", "Barcodes");
                    serializer.attribute("", "Action", "Create");
                    serializer.startTag("", "BarcodeID");
                    serializer.text(b);
                    serializer.endTag("", "BarcodeID");
                    serializer.endTag("", "Barcodes");
                }
            }

            {
                JSONObject packed = item.optJSONObject("packed");
                JSONObject sellBy = item.optJSONObject("sellBy");
                JSONObject bestBefore = item.optJSONObject("bestBefore");
                // The Dates wrapper is written only when at least one offset exists, and the order
                // is always PackedDate, SellBy, BestBefore.
                if (packed != null || sellBy != null || bestBefore != null) {
                    serializer.startTag("", "Dates");
                    serializer.attribute("", "Action", "Create");
                    if (packed != null) {
                        writeDateOffset(serializer, packed, "PackedDate");
                    }
                    if (sellBy != null) {
                        writeDateOffset(serializer, sellBy, "SellBy");
                    }
                    if (bestBefore != null) {
                        writeDateOffset(serializer, bestBefore, "BestBefore");
                    }
                    serializer.endTag("", "Dates");
                }
            }

            {
                JSONArray ps = item.optJSONArray("promotions");
                if (ps != null) {
                    serializer.startTag("", "Promotions");
                    serializer.attribute("", "Action", "Create");
                    for (int j = 0; j < ps.length(); j++) {
                        JSONObject p = ps.getJSONObject(j);

                        serializer.startTag("", "Promotion");
                        serializer.attribute("", "Index", String.valueOf(j));
                        serializer.attribute("", "Name", p.optString("name"));
                        int mode = p.optInt("mode"); // 0---disabled; 1---enabled with date range "ER"; 2---enabled with empty date range
                        // Any other mode, including a missing one (optInt gives 0) or e.g. 5, is
                        // treated as disabled.
                        if (mode != 1 && mode != 2) { // sanity check
                            mode = 0; // default is disabled
                        }
                        serializer.attribute("", "IsEnabled", mode == 0 ? "false" : "true");
                        if (mode != 0) { // set date range if enabled
                            // Mode 1 writes DateRange="ER" and mode 2 writes an empty DateRange; a
                            // disabled promotion gets no DateRange attribute at all.
                            serializer.attribute("", "DateRange", mode == 1 ? "ER" : "");
                        }

                        int type = p.optInt("type"); // 0---SpecialPrice; 1---AbsoluteDiscountUnit; 2---PercentDiscountUnit; 3---AbsoluteDiscount; 4---PercentDiscount
                        // Clamping keeps the index inside pt; for example type 7 falls back to 0
                        // and is written as SpecialPrice.
                        if (type < 0 || type > 4) { // sanity check
                            type = 0;
                        }
                        final String[] pt = {"SpecialPrice", "AbsoluteDiscountUnit", "PercentDiscountUnit", "AbsoluteDiscount", "PercentDiscount"};
                        serializer.attribute("", "Type", pt[type]);

                        // Each of the four date and time attributes is written only when
                        // non-empty.
                        String sd = p.optString("startDate");
                        if (!sd.isEmpty()) {
                            serializer.attribute("", "StartDate", sd);
                        }
                        String ed = p.optString("endDate");
                        if (!ed.isEmpty()) {
                            serializer.attribute("", "EndDate", ed);
                        }
                        String st = p.optString("startTime");
                        if (!st.isEmpty()) {
                            serializer.attribute("", "StartTime", st);
                        }
                        String et = p.optString("endTime");
                        if (!et.isEmpty()) {
                            serializer.attribute("", "EndTime", et);
                        }

                        // "value" is required and written last, after every attribute; a missing
                        // value throws without the item index.
                        serializer.text(p.get("value").toString());

                        serializer.endTag("", "Promotion");
                    }
                    serializer.endTag("", "Promotions");
                }
            }

            // The Item is closed before the extra text Description, so that Description becomes a
            // sibling inside ItemTransaction rather than a child of Item.
            serializer.endTag("", "Item");

            // extra texts et1..et8 joined with '|'
            extText = "";
            extTextUsed = false;
            // Always joins eight slots with seven separators so positions stay fixed; for example
            // with only et1="A" and et3="C" the result is "A||C|||||".
            for (int j = 1; j <= 8; j++) {
                String s = item.optString("et" + j, null);
                if (s != null) {
                    extText += s;
                    extTextUsed = true;
                }
                if (j < 8) {
                    extText += "|";
                }
            }
            // Written only when at least one et key exists; repeating PLU and department lets the
            // receiver tie the text to the item above.
            if (extTextUsed) {
                serializer.startTag("", "Description");
                serializer.startTag("", "ID");
                serializer.text(plu);
                serializer.endTag("", "ID");
                serializer.startTag("", "DepartmentID");
                serializer.text(department);
                serializer.endTag("", "DepartmentID");
                serializer.startTag("", "Type");
                serializer.text("ExtraText");
                serializer.endTag("", "Type");
                serializer.startTag("", "Text");
                serializer.text(extText);
                serializer.endTag("", "Text");
                serializer.endTag("", "Description");
            }
        }

        serializer.endTag("", "ItemTransaction");

        serializer.endTag("", "Message");
        // The document is completed before reading the writer, so the returned string holds the
        // closed tags.
        serializer.endDocument();
        return writer.toString();
    }

    @Override
    public String buildDelete(JSONObject data) throws Exception {
        // Defaults to false, so a message without the flag deletes only the listed items.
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
        if (deleteAll) {
            // DeleteAll sends an empty Item plus a Description with only the ExtraText type and no
            // ID, covering all extra texts as well as all items.
            serializer.startTag("", "Item");
            serializer.endTag("", "Item");

            serializer.startTag("", "Description");
            serializer.startTag("", "Type");
            serializer.text("ExtraText");
            serializer.endTag("", "Type");
            serializer.endTag("", "Description");
        } else {
            // "list" is read only in this branch; each entry needs "id" and "department", and a
            // missing key throws a plain JSONException with no index.
            JSONArray array = data.getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String plu = item.getString("id");
                String department = item.getString("department");

                serializer.startTag("", "Item");
                serializer.startTag("", "PLU");
                serializer.text(plu);
                serializer.endTag("", "PLU");

                serializer.startTag("", "DepartmentID");
                serializer.text(department);
                serializer.endTag("", "DepartmentID");

                serializer.endTag("", "Item");

                // Each deleted item is paired with a Description carrying the same ID and
                // department, matching the ExtraText block that buildUpdate writes.
                serializer.startTag("", "Description");
                serializer.startTag("", "ID");
                serializer.text(plu);
                serializer.endTag("", "ID");
                serializer.startTag("", "DepartmentID");
                serializer.text(department);
                serializer.endTag("", "DepartmentID");

                serializer.startTag("", "Type");
                serializer.text("ExtraText");
                serializer.endTag("", "Type");

                serializer.endTag("", "Description");
            }
        }

        serializer.endTag("", "ItemTransaction");

        serializer.endTag("", "Message");
        serializer.endDocument();
        return writer.toString();
    }

}
