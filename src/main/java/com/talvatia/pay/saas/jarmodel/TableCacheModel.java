/*
 * Holds the cached order state for one table: order identifiers, contact fields, a flag, and a
 * json string that mirrors the in-memory jsonObject. parseWithJSON rebuilds jsonObject from json.
 * The two updateData overloads and updateGroupList build or edit jsonObject from discount, coupon,
 * time-card and group-pay selections. updateJson copies the identifiers into jsonObject and
 * serialises it back into json. Only json is among the stored properties listed in
 * TableCacheModel_, so jsonObject edits persist only after updateJson. hasExtPayInfo reparses json
 * first, which discards jsonObject edits not yet written back.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.model.TipConfigModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.req.CashierDisRequireData;
import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.tax.model.ManualModifyTaxData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableCacheModel extends DBBaseModel {
    /**
     * Store id, set by TableCacheModelCursor.put through setId.
     */
    private long id;

    /**
     * 云id
     */
    private long orderNo;


    /**
     * 加密id
     */
    private String thirdOrderNo = "";

    /**
     * 桌位加密id
     */
    private String tableTalvatiaId = "";

    /**
     * openId
     */
    private String openId = "";


    /**
     * 手机号
     */
    private String phone = "";

    /**
     * 是否压单
     */
    private boolean isHeavy = true;

    /**
     * Persisted JSON text. The empty default makes parseWithJSON leave jsonObject null.
     */
    private String json = "";

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isHeavy() {
        return isHeavy;
    }

    public void setHeavy(boolean heavy) {
        isHeavy = heavy;
    }

    /**
     * Working copy of json. It is not among the TableCacheModel_ properties, so it is never stored
     * directly and reaches the database only through updateJson.
     */
    private JSONObject jsonObject;

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public void parseWithJSON() {
        super.parseWithJSON();
        // A null or empty json clears jsonObject. A parse failure is caught without output and
        // leaves jsonObject as it was before the call.
        if (TextUtils.isEmpty(json)) {
            jsonObject = null;
        } else {
            try {
                jsonObject = new JSONObject(json);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Precondition: jsonObject must already exist, from parseWithJSON, updateData or
     * updateGroupList. With a null jsonObject the first put throws a NullPointerException, which
     * the JSONException catch does not handle.
     */
    public void updateJson() {
        try {
            jsonObject.put("openId", openId);
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("thirdOrderNo", thirdOrderNo);
            jsonObject.put("tableTalvatiaId", tableTalvatiaId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Serialises the whole object, so every key set by updateData is saved here along with the
        // four identifiers. Phone and isHeavy are not copied into it.
        this.json = jsonObject.toString();
    }

    /**
     * Replaces jsonObject entirely from an OrderDisModel. The json string itself is not changed
     * until updateJson runs.
     */
    public void updateData(OrderDisModel orderDisModel) throws Exception {
        jsonObject = new JSONObject();
        JSONArray disTypes = new JSONArray();

        // Type "00" is skipped, so discountType "02" with extra "00" yields
        // selectMemberDisTypeList ["02"].
        if (!TextUtils.isEmpty(orderDisModel.getDiscountType()) && !"00".equals(orderDisModel.getDiscountType())) {
            disTypes.put(orderDisModel.getDiscountType());
        }

        if (!TextUtils.isEmpty(orderDisModel.getDiscountTypeExtra()) && !"00".equals(orderDisModel.getDiscountTypeExtra())) {
            disTypes.put(orderDisModel.getDiscountTypeExtra());
        }

        jsonObject.put("selectMemberDisTypeList", disTypes);

        JSONArray coupons = new JSONArray();
        // Each coupon becomes an {id, num} entry. A missing or empty list still writes an empty
        // selectCouponList.
        if (orderDisModel.getCrmDisCouponList() != null && orderDisModel.getCrmDisCouponList().size() > 0) {
            for (OrderDisModel.OrderCouponInfoModel orderDishInfoModel : orderDisModel.getCrmDisCouponList()) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("id", orderDishInfoModel.getCouponId());
                jsonObject1.put("num", orderDishInfoModel.getDisSum());
                coupons.put(jsonObject1);
            }
        }
        jsonObject.put("selectCouponList", coupons);

        JSONArray discountList = new JSONArray();
        JSONArray groupList = new JSONArray();
        CashierDisRequireData cashierDisRequireData = null;
        if (orderDisModel.getCashierDisList() != null && orderDisModel.getCashierDisList().size() > 0) {
            for (OrderDisModel.CashierOrderDisModel cashierOrderDisModel : orderDisModel.getCashierDisList()) {
                // Group-pay entries are serialised whole into groupPayList. One that fails to
                // convert is printed and dropped, and the loop continues.
                if (cashierOrderDisModel.isGroupType()) {
                    //团购分账
                    try {
                        String groupJson = ObjectJsonMapper.toJson(cashierOrderDisModel);
                        JSONObject jsonObject1 = new JSONObject(groupJson);
                        groupList.put(jsonObject1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (cashierOrderDisModel.isCustomDiscount()) {
                    // The old-weak data is stored as a JSON string value, not a nested object, and
                    // only when the order carries one.
                    if (cashierOrderDisModel.isOldWeakDiscount()) {
                        if (orderDisModel.getOldWeakInfoModel() != null) {
                            String weakJson = ObjectJsonMapper.toJson(orderDisModel.getOldWeakInfoModel());
                            jsonObject.put("oldWeakUserInfoData", weakJson);
                        }

                    } else {
                        // Each plain custom discount replaces the one before it, so with several
                        // only the last reaches cashierDisRequireData.
                        cashierDisRequireData = new CashierDisRequireData();
                        cashierDisRequireData.setDisName(cashierOrderDisModel.getCashierDiscountName());
                        cashierDisRequireData.setDisAmt(cashierOrderDisModel.getCashierDiscountAmt());
                        cashierDisRequireData.setFullOrderDisType("0");
                    }
                } else {
                    // Discounts that are neither group nor custom become {id, num} entries.
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("id", cashierOrderDisModel.getCashierDiscountId());
                    jsonObject1.put("num", cashierOrderDisModel.getCashierDiscountNum());
                    discountList.put(jsonObject1);
                }
            }
        }
        jsonObject.put("groupPayList", groupList);
        // A custom discount takes the place of selectDiscountList. When cashierDisRequireData
        // exists, the discount list built above is not written at all.
        if (cashierDisRequireData != null) {
            String json = ObjectJsonMapper.toJson(cashierDisRequireData);
            jsonObject.put("cashierDisRequireData", json);
        } else {
            jsonObject.put("selectDiscountList", discountList);
        }

        JSONArray cardList = new JSONArray();
        if (orderDisModel.getCardDisList() != null && !orderDisModel.getCardDisList().isEmpty()) {
            for (OrderDisModel.OrderTimeCardModel orderTimeCardModel : orderDisModel.getCardDisList()) {
                // A card with no goods produces no entry.
                if (orderTimeCardModel.getList().isEmpty()) continue;
                try {
                    JSONObject cardJson = new JSONObject();
                    long requireTimes = 0;
                    cardJson.put("timesCardId", orderTimeCardModel.getTimesCardId());
                    JSONArray goodsList = new JSONArray();
                    for (int i = 0; i < orderTimeCardModel.getList().size(); i++) {
                        OrderDisModel.OrderTimeCardGoodsModel orderTimeCardGoodsModel = orderTimeCardModel.getList().get(i);
                        JSONObject goodsJson = new JSONObject();
                        goodsJson.put("disTimes", orderTimeCardGoodsModel.getCount());
                        goodsJson.put("goodsId", 0);
                        goodsJson.put("relateGoodsId", orderTimeCardGoodsModel.getRelateGoodsId());
                        // requireTimes sums the goods counts, so counts 2 and 3 give 5. goodsId is
                        // always 0, and only relateGoodsId identifies the goods.
                        requireTimes = requireTimes + orderTimeCardGoodsModel.getCount();
                        goodsList.put(goodsJson);
                    }

                    cardJson.put("requireTimes", requireTimes);
                    cardJson.put("requireGoodsDisList", goodsList);
                    cardList.put(cardJson);


                } catch (Exception e) {
                    // A failure inside one card drops only that card.
                    e.printStackTrace();
                }
            }
        }
        // Always written, even when empty, unlike the other overload, which omits it.
        jsonObject.put("selectTimeCardList", cardList);

    }

    /**
     * Replaces jsonObject from selections held in maps and lists. selectCouponMap and fullDisMap
     * are used without a null check, so both must be non-null. A null in any other argument leaves
     * its key out. The four keys selectMemberDisTypeList, selectCouponList, selectDiscountList and
     * groupPayList are always written, even when empty.
     */
    public void updateData(HashMap<Long, Long> selectCouponMap,
                           JSONArray selectTimesCardIds,
                           List<String> vipTypes,
                           CashierDisRequireData cashierDisRequireData,
                           LinkedHashMap<Long, FullOrderDisRequireData> fullDisMap,
                           LinkedHashMap<String, GroupPayRequireData> groupPayMap,
                           HashMap<Long, List<String>> freeTaxMap,
                           OldWeakInfoModel oldWeakInfoModel,
                           TipConfigModel tipConfigModel,
                           HashMap<Long, ManualModifyTaxData> manualTaxMap,
                           HashMap<Long, Long> lastTimeSurchargeAmt) throws Exception {
        jsonObject = new JSONObject();

        // Stored as a JSON string produced by ObjectJsonMapper, not as a nested object.
        if (cashierDisRequireData != null)
            jsonObject.put("cashierDisRequireData", ObjectJsonMapper.toJson(cashierDisRequireData));

        /** 拼接会员优惠类型**/
        JSONArray vipTypesJsonArray = new JSONArray();
        long id;
        if (vipTypes != null && vipTypes.size() > 0) {
            for (String vipType : vipTypes) {
                if (!TextUtils.isEmpty(vipType) && !"00".equals(vipType)) {
                    vipTypesJsonArray.put(vipType);
                }
            }
        }
        jsonObject.put("selectMemberDisTypeList", vipTypesJsonArray);
        /** 拼接已选券**/
        JSONArray couponJsonArray = new JSONArray();
        if (selectCouponMap.size() > 0) {
            // HashMap iteration order is unspecified, so the order of coupons in the array may
            // vary.
            for (Long couponId : selectCouponMap.keySet()) {
                id = couponId;
                JSONObject couponJSONObject = new JSONObject();
                couponJSONObject.put("id", id);
                couponJSONObject.put("num", selectCouponMap.get(couponId));
                couponJsonArray.put(couponJSONObject);
            }
        }

        jsonObject.put("selectCouponList", couponJsonArray);

        /** 拼接已选优惠**/
        JSONArray disJsonArray = new JSONArray();
        if (fullDisMap.size() > 0) {

            // fullDisMap is a LinkedHashMap, so discounts keep insertion order. Only each value's
            // disId and disNum are used, not the map keys.
            for (FullOrderDisRequireData data : fullDisMap.values()) {
                JSONObject disJSONObject = new JSONObject();
                disJSONObject.put("id", data.getDisId());
                disJSONObject.put("num", data.getDisNum());
                disJsonArray.put(disJSONObject);
            }
        }
        jsonObject.put("selectDiscountList", disJsonArray);

        /** 拼接已选分账**/
        JSONArray groupJsonArray = new JSONArray();
        if (groupPayMap != null && groupPayMap.size() > 0) {

            for (String channelId : groupPayMap.keySet()) {
                GroupPayRequireData data = groupPayMap.get(channelId);
                // Channels with no data are skipped. Any detail that GroupPayModel.toJsonObject
                // turns into null is dropped.
                if (data == null) continue;
                for (GroupPayDetail model : data.getGroupPayInfoList()) {
                    JSONObject modelJson = GroupPayModel.toJsonObject(model);
                    if (modelJson == null) continue;
                    groupJsonArray.put(modelJson);
                }
            }
        }
        jsonObject.put("groupPayList", groupJsonArray);

        // The caller's array is stored as given, and only when non-empty. An empty selection
        // leaves selectTimeCardList absent.
        if (selectTimesCardIds != null && selectTimesCardIds.length() > 0) {
            jsonObject.put("selectTimeCardList", selectTimesCardIds);
        }

        if (freeTaxMap != null) jsonObject.put("freeTaxData", ObjectJsonMapper.toJson(freeTaxMap));

        if (manualTaxMap != null && !manualTaxMap.isEmpty()) {
            JSONObject manualTaxJson = new JSONObject();
            // Keys become decimal strings of the goods id, each mapped to a nested object, and
            // null entries are skipped. If every entry is null, an empty manualModifyTaxData
            // object is still written.
            for (Long goodsId : manualTaxMap.keySet()) {
                ManualModifyTaxData oneTaxData = manualTaxMap.get(goodsId);
                if (oneTaxData == null) continue;
                JSONObject oneTaxJson = new JSONObject(ObjectJsonMapper.toJson(oneTaxData));
                manualTaxJson.put(String.valueOf(goodsId), oneTaxJson);
            }
            jsonObject.put("manualModifyTaxData", manualTaxJson);
        }

        // Gated by hasUserInfo(true), so a model without user info adds nothing.
        if (oldWeakInfoModel != null && oldWeakInfoModel.hasUserInfo(true))
            jsonObject.put("oldWeakUserInfoData", ObjectJsonMapper.toJson(oldWeakInfoModel));

        if (tipConfigModel != null)
            jsonObject.put("currentTipConfig", ObjectJsonMapper.toJson(tipConfigModel));

        if (lastTimeSurchargeAmt != null && !lastTimeSurchargeAmt.isEmpty()) {
            JSONObject timeSurchargeJson = new JSONObject();
            // Keys become channel-id strings. A null amount is put as null, which makes JSONObject
            // drop that key.
            for (Long channelId : lastTimeSurchargeAmt.keySet()) {
                Long oneTimeSurchargeAmt = lastTimeSurchargeAmt.get(channelId);
                timeSurchargeJson.put(String.valueOf(channelId), oneTimeSurchargeAmt);
            }
            jsonObject.put("manualSurchargeData", timeSurchargeJson);
        }
    }

    /**
     * Replaces only groupPayList and keeps the other keys. A null or empty list leaves jsonObject
     * unchanged, and a missing jsonObject is created first.
     */
    public void updateGroupList(List<GroupPayModel> groupPayModels) throws Exception {
        if (groupPayModels == null || groupPayModels.isEmpty()) return;

        if (this.jsonObject == null)
            this.jsonObject = new JSONObject();
        JSONArray groupPayList = new JSONArray();
        for (GroupPayModel model : groupPayModels) {
            // This local shadows the field, which is why the list is stored through
            // this.jsonObject below.
            JSONObject jsonObject = model.toJsonObject();
            groupPayList.put(jsonObject);
        }
        this.jsonObject.put("groupPayList", groupPayList);

    }

    /**
     * Reparses json first, so the answer reflects the stored text and unsaved jsonObject edits are
     * lost. Returns true when groupPayList or selectTimeCardList has at least one entry;
     * optJSONArray yields null for a missing or non-array value.
     */
    public boolean hasExtPayInfo() {
        parseWithJSON();
        if (jsonObject != null && jsonObject.length() > 0) {
            JSONArray groupPayList = jsonObject.optJSONArray("groupPayList");
            if (groupPayList != null && groupPayList.length() > 0)
                return true;

            JSONArray selectTimeCardList = jsonObject.optJSONArray("selectTimeCardList");
            if (selectTimeCardList != null && selectTimeCardList.length() > 0)
                return true;
        }

        return false;
    }

    @Override
    public String toString() {
        // Leaves out id, phone and isHeavy.
        return "TableCacheModel{" +
                "orderNo=" + orderNo +
                ", thirdOrderNo='" + thirdOrderNo + '\'' +
                ", tableTalvatiaId='" + tableTalvatiaId + '\'' +
                ", openId='" + openId + '\'' +
                ", json='" + json + '\'' +
                '}';
    }
}
