/*
 * Models one dish's practice selection: chosen specs (positionList), tastes and multi-select
 * practices, with amounts in units of 0.01. updateTotalPrice derives practiceTxt, totalAddPrice,
 * totalDisPrice and uuid from the three lists. Those derived fields keep their old values until it
 * is called; parseWithJSON reads stored values instead. Data enters through parseWithJSON or
 * direct field edits, and leaves through toJSONObject, copyNewParams or addPrintSpec. Each nested
 * item type follows the same copy, parse and markup-check pattern.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.model.OrderSpecModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SfOrderGoodsPracticeParams extends BaseModel {
    public String pracName;//做法名称
    public String practiceTxt;// 做法解释
    public long totalDisPrice;// 总优惠金额  单位0.01
    public long totalAddPrice;// 总加价金额  单位0.01
    public List<SfOrderGoodsPracticeInfo> practiceInfoList = new ArrayList<>();// 做法详情集合
    public String practiceMemo;// 做法备注
    public List<SfOrderGoodsTaste> tasteList = new ArrayList<>();// 口味详情
    public List<SfOrderGoodsPosition> positionList = new ArrayList<>();//规格详情
    public String hasPrint;//是否已打印
    public String dishCallState;//叫起
    /**
     * Key for the whole selection set, rebuilt by updateTotalPrice and empty until then.
     */
    public String uuid = "";//唯一标识

    public SfOrderGoodsPracticeParams(String pracName) {
        super();
        this.pracName = pracName;
    }

    /**
     * Makes a deep copy: each list item is copied through its own copyNewParams, so edits to the
     * copy's lists do not touch this one. uuid is not copied and stays empty until
     * updateTotalPrice runs on the copy.
     */
    public SfOrderGoodsPracticeParams copyNewParams() {
        SfOrderGoodsPracticeParams params = new SfOrderGoodsPracticeParams(pracName);
        params.practiceTxt = practiceTxt;
        params.totalDisPrice = totalDisPrice;
        params.totalAddPrice = totalAddPrice;
        params.practiceMemo = practiceMemo;
        params.hasPrint = hasPrint;
        params.dishCallState = dishCallState;
        for (SfOrderGoodsPracticeInfo practiceInfo : practiceInfoList) {
            params.practiceInfoList.add(practiceInfo.copyNewParams());
        }
        for (SfOrderGoodsTaste taste : tasteList) {
            params.tasteList.add(taste.copyNewParams());
        }
        for (SfOrderGoodsPosition position : positionList) {
            params.positionList.add(position.copyNewParams());
        }
        return params;
    }

    //重新更新价格和做法字样
    public void updateTotalPrice(double shopDisRate) {

        // Resets all derived values first so the method can be called repeatedly. Groups are
        // written in the order specs, tastes, practices, each as "(a,b)". Specs add text and uuid
        // keys but no price. Example: spec Large with id 7, plus taste Spicy with group 3, detail
        // 9, addPrice 200 and markupType "02". This gives practiceTxt "(Large)(Spicy+", then the
        // formatted 200, then ")". totalAddPrice becomes 200, and uuid is built from "3=9" and
        // "7".
        totalDisPrice = 0;
        totalAddPrice = 0;
        practiceTxt = "";
        uuid = "";
        //规格
        List<String> uuidItem = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        if (positionList.size() > 0) {
            stringBuffer.append("(");
            for (SfOrderGoodsPosition position : positionList) {
                stringBuffer.append(position.positionName + ",");
                uuidItem.add(position.positionDetailId + "");
            }
            // Drops the trailing comma left by the loop; the size check above guarantees there is
            // one.
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            stringBuffer.append(")");
        }
        if (tasteList.size() > 0) {
            stringBuffer.append("(");
            for (SfOrderGoodsTaste taste : tasteList) {
                long addPrice = taste.addPrice;
                // Entries whose markupType is "02" keep their raw addPrice. All others are passed
                // through AmtHelps.goodsTotalAmt with shopDisRate.
                if (!taste.isOneSpecPrice()) {
                    addPrice = AmtHelps.goodsTotalAmt(addPrice, shopDisRate);
                }
                totalAddPrice += addPrice;
                // The "+amount" suffix appears only for a positive price; zero or negative prices
                // still count toward totalAddPrice.
                stringBuffer.append(taste.tasteName + (addPrice > 0 ? ("+" + StringUtil.formatMoneyFen(addPrice)) : "") + ",");
                uuidItem.add(taste.groupId + "=" + taste.tasteDetailId);
            }
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            stringBuffer.append(")");
        }
        //多选做法
        if (practiceInfoList.size() > 0) {
            stringBuffer.append("(");
            for (SfOrderGoodsPracticeInfo practiceInfo : practiceInfoList) {
                // Applies the same pricing rule as for tastes, with the branches reversed.
                long addPrice;
                if (practiceInfo.isOneSpecPrice()) {
                    addPrice = practiceInfo.addPrice;
                } else {
                    addPrice = AmtHelps.goodsTotalAmt(practiceInfo.addPrice, shopDisRate);
                }
                totalAddPrice += addPrice;
                stringBuffer.append(practiceInfo.practiceName + (addPrice > 0 ? ("+" + StringUtil.formatMoneyFen(addPrice)) : "") + ",");
                uuidItem.add(practiceInfo.groupId + "=" + practiceInfo.practiceDetailId);
            }
            stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            stringBuffer.append(")");
        }

        totalDisPrice = totalAddPrice;
        practiceTxt = stringBuffer.toString();

        // Sorting makes the uuid independent of selection order. The sort compares strings, so
        // "10" sorts before "7".
        Collections.sort(uuidItem);
        uuid = ArrayUtils.arrayToString(uuidItem, "@");
    }

    /**
     * Fields missing from the JSON become "" or 0, which also overwrites the pracName set by the
     * constructor. Each list is replaced only when its array is present and non-empty; otherwise
     * the current list is kept, not cleared. uuid is not read and keeps its current value.
     */
    public void parseWithJSON(JSONObject jsonObject) {

        //共同属性
        this.pracName = jsonObject.optString("pracName");
        this.practiceTxt = jsonObject.optString("practiceTxt");
        this.totalAddPrice = jsonObject.optLong("totalAddPrice");
        this.totalDisPrice = jsonObject.optLong("totalDisPrice");
        this.practiceMemo = jsonObject.optString("practiceMemo");
        this.hasPrint = jsonObject.optString("hasPrint");
        this.dishCallState = jsonObject.optString("dishCallState");
        //多选做法
        JSONArray practiceInfoArray = jsonObject.optJSONArray("practiceInfoList");
        if (practiceInfoArray != null && practiceInfoArray.length() > 0) {
            // A fresh list replaces the old one rather than being appended to.
            this.practiceInfoList = new ArrayList<>();
            for (int i = 0; i < practiceInfoArray.length(); i++) {

                JSONObject infoObj = practiceInfoArray.optJSONObject(i);
                SfOrderGoodsPracticeInfo practiceInfo = new SfOrderGoodsPracticeInfo();
                practiceInfo.parseWithJSON(infoObj);
                this.practiceInfoList.add(practiceInfo);

            }
        }
        //规格
        JSONArray positionListArray = jsonObject.optJSONArray("positionList");
        if (positionListArray != null && positionListArray.length() > 0) {
            this.positionList = new ArrayList<>();
            for (int i = 0; i < positionListArray.length(); i++) {

                JSONObject infoObj = positionListArray.optJSONObject(i);
                SfOrderGoodsPosition info = new SfOrderGoodsPosition();
                info.parseWithJSON(infoObj);
                this.positionList.add(info);

            }
        }

        //多选口味
        JSONArray tasteListArray = jsonObject.optJSONArray("tasteList");
        if (tasteListArray != null && tasteListArray.length() > 0) {
            this.tasteList = new ArrayList<>();
            for (int i = 0; i < tasteListArray.length(); i++) {

                JSONObject infoObj = tasteListArray.optJSONObject(i);
                SfOrderGoodsTaste tasteInfo = new SfOrderGoodsTaste();
                tasteInfo.parseWithJSON(infoObj);
                this.tasteList.add(tasteInfo);

            }
        }
    }

    //具体做法
    public static class SfOrderGoodsPracticeInfo extends BaseModel {


        /**
         * One chosen practice option. addPrice is in units of 0.01, and practiceName is the text
         * that updateTotalPrice and addPrintSpec print.
         */
        public long practiceDetailId;// 做法详情编号
        public String detailName;// 详情名称
        public long addPrice;// 加价金额  单位0.01
        public String practiceName;//做法名称快照
        public String practiceMemo;//备注信息

        public long groupId;//编号
        public String groupName;//名称

        public String markupType;//加价类型 02:单动态价格
        /**
         * The no-arg form, used by parseWithJSON, starts detailName as "" and leaves practiceName
         * null.
         */
        public SfOrderGoodsPracticeInfo() {
            super();
            this.detailName = "";
        }

        /**
         * practiceName is set from detailName, so both hold the same text.
         */
        public SfOrderGoodsPracticeInfo(long practiceDetailId, String detailName, long addPrice) {
            super();
            this.practiceDetailId = practiceDetailId;
            this.detailName = detailName;
            this.practiceName = detailName;
            this.addPrice = addPrice;
        }

        public SfOrderGoodsPracticeInfo copyNewParams() {
            // Passes practiceName as the detail name, so the copy's detailName equals the source's
            // practiceName.
            SfOrderGoodsPracticeInfo jsonData = new SfOrderGoodsPracticeInfo(this.practiceDetailId, this.practiceName, this.addPrice);
            jsonData.practiceMemo = practiceMemo;
            jsonData.groupId = groupId;
            jsonData.groupName = groupName;
            jsonData.markupType = markupType;
            return jsonData;

        }

        /**
         * True only when markupType is exactly "02". The literal comes first, so a null markupType
         * gives false.
         */
        public boolean isOneSpecPrice() {
            return "02".equals(markupType);
        }

        /**
         * detailName is not read here, so a parsed item keeps the "" set by its constructor.
         */
        public void parseWithJSON(JSONObject jsonObject) {

            this.practiceName = jsonObject.optString("practiceName");
            this.addPrice = jsonObject.optLong("addPrice");
            this.practiceMemo = jsonObject.optString("practiceMemo");
            this.practiceDetailId = jsonObject.optLong("practiceDetailId");
            this.groupId = jsonObject.optLong("groupId");
            this.groupName = jsonObject.optString("groupName");
            this.markupType = jsonObject.optString("markupType");

        }
    }

    //口味明细
    public static class SfOrderGoodsTaste extends BaseModel {

        /**
         * One chosen taste option, priced like a practice item in updateTotalPrice; its uuid key
         * is groupId=tasteDetailId.
         */
        public long tasteDetailId;// 口味详情编号
        public String tasteName;// 口味名称
        public long addPrice;//加价金额 单位0.01
        public String tasteMemo;//备注信息

        public long groupId;//编号
        public String groupName;//名称
        public String markupType;//加价类型 02:单动态价格
        public String detailName;//详情名称
        public SfOrderGoodsTaste() {
            super();
            this.detailName = "";
        }

        public SfOrderGoodsTaste(long tasteDetailId, String detailName, long addPrice) {
            super();
            this.tasteDetailId = tasteDetailId;
            this.detailName = detailName;
            this.tasteName = detailName;
            this.addPrice = addPrice;
        }

        /**
         * As with practices, the copy's detailName is taken from tasteName. tasteMemo, the group
         * fields and markupType are carried over.
         */
        public SfOrderGoodsTaste copyNewParams() {
            SfOrderGoodsTaste jsonData = new SfOrderGoodsTaste(this.tasteDetailId, this.tasteName, this.addPrice);
            jsonData.tasteMemo = tasteMemo;
            jsonData.groupId = groupId;
            jsonData.groupName = groupName;
            jsonData.markupType = markupType;
            return jsonData;
        }

        public boolean isOneSpecPrice() {
            return "02".equals(markupType);
        }

        /**
         * Unlike the practice parser, this one also reads detailName.
         */
        public void parseWithJSON(JSONObject jsonObject) {

            this.tasteDetailId = jsonObject.optLong("tasteDetailId");
            this.tasteName = jsonObject.optString("tasteName");
            this.addPrice = jsonObject.optLong("addPrice");
            this.tasteMemo = jsonObject.optString("tasteMemo");
            this.groupId = jsonObject.optLong("groupId");
            this.groupName = jsonObject.optString("groupName");
            this.markupType = jsonObject.optString("markupType");
            this.detailName = jsonObject.optString("detailName");
        }
    }

    //规格明细
    public static class SfOrderGoodsPosition extends BaseModel {

        /**
         * One chosen spec. It adds positionName to the text and positionDetailId to the uuid, but
         * no price.
         */
        public long positionDetailId;// 规格详情编号
        public String positionName;// 规格名称
        public String markupType;//加价类型 02:单动态价格

        public SfOrderGoodsPosition() {
            super();
        }

        public SfOrderGoodsPosition(long positionDetailId, String positionName) {
            super();
            this.positionDetailId = positionDetailId;
            this.positionName = positionName;
        }

        public SfOrderGoodsPosition copyNewParams() {
            SfOrderGoodsPosition jsonData = new SfOrderGoodsPosition(this.positionDetailId, this.positionName);
            jsonData.markupType = markupType;
            return jsonData;
        }

        public boolean isOneSpecPrice() {
            return "02".equals(markupType);
        }

        /**
         * Only id, name and markupType are read; missing values give 0 or "".
         */
        public void parseWithJSON(JSONObject jsonObject) {
            this.positionDetailId = jsonObject.optLong("positionDetailId");
            this.positionName = jsonObject.optString("positionName");
            this.markupType = jsonObject.optString("markupType");
        }
    }


    //添加到打印明细
    public void addPrintSpec(List<OrderSpecModel> dataList) {
        // Exports only the multi-select practices, one OrderSpecModel each; tastes and specs are
        // skipped. It does nothing for a null or empty list; otherwise dataList must be non-null.
        if (this.practiceInfoList == null || this.practiceInfoList.isEmpty()) {
            return;
        }
        for (SfOrderGoodsPracticeInfo infoModel : this.practiceInfoList) {
            OrderSpecModel model = new OrderSpecModel();
            // Every row uses the group name pracName as its spec name, the raw addPrice before any
            // shopDisRate adjustment, and a fixed count of 1.
            model.setSpecName(pracName);
            model.setSpecDetailDesc(infoModel.practiceName);
            model.setDetailExtraPrice(infoModel.addPrice);
            model.count = 1.0;
            model.setDetailTempId(infoModel.practiceDetailId);
            dataList.add(model);
        }
    }

    @Override
    public JSONObject toJSONObject() {
        // Serializes through ObjectJsonMapper and parses the text back. A JSONException yields an
        // empty object instead of being thrown.
        String json = ObjectJsonMapper.toJson(this);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException exception) {
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }
}
