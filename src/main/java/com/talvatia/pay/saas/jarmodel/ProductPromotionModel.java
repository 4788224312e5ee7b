/*
 * Holds one product promotion and fills its fields from a JSON string. setJson stores the text and
 * at once calls parseWithJSON, which reads each key with org.json's lenient opt getters, so a
 * missing key gives a default value instead of an error. The list, map and stair fields are each
 * parsed in their own guarded block, so a bad value in one leaves the others intact. After
 * parsing, isOnePrice, isPriceDiscount and isSinglePromotion classify the promotion by its
 * promotionType code. Lombok's @Data supplies the other accessors, equals, hashCode and toString.
 */
package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.saas.order.client.data.GoodsPromotionStair;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.Data;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品活动实体类
 *
 * @see com.talvatia.pay.saas.constants.ProductConst.PromotionType 促销类型
 */
@Data
public class ProductPromotionModel extends DBBaseModel {

    private long id;
    private long goodsId;//商品ID
    /**
     * Starts as an empty string so it is not null before parsing; optString also gives an empty
     * string when the key is absent.
     */
    private String recUpdTm = "";
    private long promotionId;           //促销ID
    private String promotionType;   //促销类型
    private String promotionMemo;       //促销描述
    /**
     * Both Expose flags are false, so a Gson instance built to honour Expose skips this field, and
     * every field marked the same way, in both directions; parseWithJSON sets them instead.
     */
    @Expose(serialize = false, deserialize = false)
    private long giftGoodsId;               //赠品ID
    @Expose(serialize = false, deserialize = false)
    private long disStartAmt;               //抵扣门槛金额(固定金额)
    @Expose(serialize = false, deserialize = false)
    private double disStartNumber;         //抵扣门槛数量
    @Expose(serialize = false, deserialize = false)
    private double goodsDiscount = 0;      //商品折扣
    @Expose(serialize = false, deserialize = false)
    private boolean promotionState;     //当前商品活动是否未过期
    @Expose(serialize = false, deserialize = false)
    private boolean hasExpire;          //有没有过期的活动
    @Expose(serialize = false, deserialize = false)
    private double giftGoodsNumber;     //赠品数量
    @Expose(serialize = false, deserialize = false)
    private long goodsDisAmt = 0;        //商品单品优惠总额
    @Expose(serialize = false, deserialize = false)
    private String startHours;          //优惠开始小时数
    @Expose(serialize = false, deserialize = false)
    private String endHours;            //优惠结束小时数
    @Expose(serialize = false, deserialize = false)
    private String startTm;             //优惠开始日期
    @Expose(serialize = false, deserialize = false)
    private String endTm;               //优惠结束日期
    @Expose(serialize = false, deserialize = false)
    private List<Integer> dayOfWeekArray; //星期
    @Expose(serialize = false, deserialize = false)
    private long promotionGroup;        //促销分组
    @Expose(serialize = false, deserialize = false)
    private String discountType;        //抵扣方式
    @Expose(serialize = false, deserialize = false)
    private List<Long> goodsIdList;          //所有商品ID列表
    @Expose(serialize = false, deserialize = false)
    private Map<Long, Long> exchangeGoodsMap;   //可兑换商品列表
    @Expose(serialize = false, deserialize = false)
    private String everyType;
    @Expose(serialize = false, deserialize = false)
    private Integer priority; //活动优先级
    @Expose(serialize = false, deserialize = false)
    private String levelLimitIdList;//限制等级
    @Expose(serialize = false, deserialize = false)
    private String canEnjoyCouponDis;//是否叠加优惠券
    @Expose(serialize = false, deserialize = false)
    private String canEnjoyMemberDis;//是否享受会员折扣
    @Expose(serialize = false, deserialize = false)
    private String isAllGoods;//商品范围类型
    @Expose(serialize = false, deserialize = false)
    private String isForever;
    @Expose(serialize = false, deserialize = false)
    private String effectiveTime;//有效时间
    @Expose(serialize = false, deserialize = false)
    private String isAvailableHoliday;//是否节假日可用
    @Expose(serialize = false, deserialize = false)
    List<Integer> limitLevelList;//会员指定等级限制
    @Expose(serialize = false, deserialize = false)
    private String vipLimitType;//会员专享类型
    @Expose(serialize = false, deserialize = false)
    private String favRule;//优惠规则
    @Expose(serialize = false, deserialize = false)
    private int cashierLimitTimes;//单个订单可使用次数
    @Expose(serialize = false, deserialize = false)
    private String cashierLimitFlag;//收银员限制标签
    @Expose(serialize = false, deserialize = false)
    private String timeRule;
    @Expose(serialize = false, deserialize = false)
    private String dayOfMonth;//每月第几天
    @Expose(serialize = false, deserialize = false)
    private List<String> pauseDateList;//生效时间暂停日期
    @Expose(serialize = false, deserialize = false)
    private String giftType;
    @Expose(serialize = false, deserialize = false)
    private String favGoodsType;
    @Expose(serialize = false, deserialize = false)
    private String favActivityType;
    @Expose(serialize = false, deserialize = false)
    private String favGiftWay;
    @Expose(serialize = false, deserialize = false)
    private double disPayNumber;
    @Expose(serialize = false, deserialize = false)
    private long disReduceAmt;
    @Expose(serialize = false, deserialize = false)
    private List<GoodsPromotionStair> stairList;
    @Expose(serialize = false, deserialize = false)
    private String json;

    // 设置原始JSON后立即解析各字段
    public void setJson(String json) {
        // The field must be assigned first, because parseWithJSON reads the field and not the
        // argument; the raw text is kept even if parsing then fails.
        this.json = json;
        parseWithJSON();
    }

    /**
     * Overwrites the fields from the json field. A null or malformed string makes the JSONObject
     * constructor throw, and the outer catch prints the error. No field is assigned in that case,
     * except that a null goodsIdList, exchangeGoodsMap or stairList is still replaced by an empty
     * one.
     */
    @Override
    public void parseWithJSON() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            promotionId = jsonObject.optLong("promotionId");
            goodsId = jsonObject.optLong("goodsId");
            recUpdTm = jsonObject.optString("recUpdTm");
            promotionType = jsonObject.optString("promotionType");
            promotionMemo = jsonObject.optString("promotionMemo");
            giftGoodsId = jsonObject.optLong("giftGoodsId");
            disStartAmt = jsonObject.optLong("disStartAmt");
            // optDouble with no fallback gives NaN when the key is absent or not numeric, so an
            // empty object gives NaN here, as it does for giftGoodsNumber and disPayNumber.
            // goodsDiscount on the next line falls back to 0 instead.
            disStartNumber = jsonObject.optDouble("disStartNumber");
            goodsDiscount = jsonObject.optDouble("goodsDiscount", 0);
            // optString turns a number into text, so both "1" and 1 give true. Any other value
            // gives false, including an absent key or the boolean true.
            promotionState = "1".equals(jsonObject.optString("promotionState"));
            hasExpire = "1".equals(jsonObject.optString("hasExpire"));
            giftGoodsNumber = jsonObject.optDouble("giftGoodsNumber");
            goodsDisAmt = jsonObject.optLong("goodsDisAmt");
            startHours = jsonObject.optString("startHours");
            endHours = jsonObject.optString("endHours");
            startTm = jsonObject.optString("startTm");
            endTm = jsonObject.optString("endTm");
            promotionGroup = jsonObject.optLong("promotionGroup");
            discountType = jsonObject.optString("discountType");
            everyType = jsonObject.optString("everyType");
            // optInt returns 0 when the key is absent, so after a successful parse priority is
            // never null.
            priority = jsonObject.optInt("priority");
            vipLimitType = jsonObject.optString("vipLimitType");
            levelLimitIdList = jsonObject.optString("levelLimitIdList");
            canEnjoyCouponDis = jsonObject.optString("canEnjoyCouponDis");
            canEnjoyMemberDis = jsonObject.optString("canEnjoyMemberDis");
            isAllGoods = jsonObject.optString("isAllGoods");
            isForever = jsonObject.optString("isForever");
            effectiveTime = jsonObject.optString("effectiveTime");
            isAvailableHoliday = jsonObject.optString("isAvailableHoliday");
            favRule = jsonObject.optString("favRule");
            cashierLimitTimes = jsonObject.optInt("cashierLimitTimes");
            cashierLimitFlag = jsonObject.optString("cashierLimitFlag");

            // Rebuilt on every parse so values from an earlier call do not carry over. optInt
            // stores 0 for an entry that is not a number, so [1,"x",7] becomes [1,0,7].
            dayOfWeekArray = new ArrayList<>(7);
            try {
                JSONArray dayArray = jsonObject.optJSONArray("dayOfWeekArray");
                if (dayArray != null) {
                    for (int j = 0; j < dayArray.length(); j++) {
                        dayOfWeekArray.add(dayArray.optInt(j));
                    }
                }
            } catch (Exception e) {
                //ignore
            }


            // The capacity is only a size hint; more than seven levels are accepted.
            limitLevelList = new ArrayList<>(7);
            try {
                JSONArray dayArray = jsonObject.optJSONArray("limitLevelList");
                if (dayArray != null) {
                    for (int j = 0; j < dayArray.length(); j++) {
                        limitLevelList.add(dayArray.optInt(j));
                    }
                }
            } catch (Exception e) {
                //ignore
            }

            try {
                JSONArray goodsArray = jsonObject.optJSONArray("goodsIdList");
                // optJSONArray returns null for an absent or non-array key, so length() throws
                // here. The catch swallows it and goodsIdList keeps its previous value; the null
                // check after parsing turns a null into an empty list.
                goodsIdList = new ArrayList<>(goodsArray.length());
                for (int k = 0; k < goodsArray.length(); k++) {
                    goodsIdList.add(goodsArray.optLong(k));
                }
            } catch (Exception e) {
                //ignore
            }

            try {
                JSONObject exchangeGoodsObject = jsonObject.optJSONObject("exchangeGoodsMap");

                // An absent or non-object exchangeGoodsMap makes length() throw. The map then
                // keeps its previous value and is replaced with an empty map only if it is null.
                exchangeGoodsMap = new HashMap<>(exchangeGoodsObject.length());
                Iterator<String> it = exchangeGoodsObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // Keys must be decimal longs: {"12":3} maps 12 to 3. A non-numeric key throws
                    // and stops the loop, and the entries already added stay in the map.
                    exchangeGoodsMap.put(Long.parseLong(key), exchangeGoodsObject.optLong(key));
                }
            } catch (Exception e) {
                //ignore
            }

            timeRule = jsonObject.optString("timeRule");
            dayOfMonth = jsonObject.optString("dayOfMonth");
            // Dates are kept as the raw strings from the JSON, with no parsing or validation.
            pauseDateList = new ArrayList<>();
            try {
                JSONArray dateArray = jsonObject.optJSONArray("pauseDateList");
                if (dateArray != null) {
                    for (int j = 0; j < dateArray.length(); j++) {
                        pauseDateList.add(dateArray.optString(j));
                    }
                }
            } catch (Exception e) {
                //ignore
            }

            giftType = jsonObject.optString("giftType");
            favGoodsType = jsonObject.optString("favGoodsType");
            favActivityType = jsonObject.optString("favActivityType");
            favGiftWay = jsonObject.optString("favGiftWay");
            disPayNumber = jsonObject.optDouble("disPayNumber");
            disReduceAmt = jsonObject.optLong("disReduceAmt");
            stairList = new ArrayList<>();
            try {
                JSONArray stairArray = jsonObject.optJSONArray("stairList");
                if (stairArray != null) {
                    for (int j = 0; j < stairArray.length(); j++) {
                        // Entries that are not objects are skipped. A missing stair key gets the
                        // opt default: 0 for the longs and NaN for the three doubles.
                        JSONObject stairObj = stairArray.optJSONObject(j);
                        if (stairObj != null) {
                            GoodsPromotionStair stair = new GoodsPromotionStair();
                            stair.setId(stairObj.optLong("id"));
                            stair.setPromotionId(stairObj.optLong("promotionId"));
                            stair.setDisStartNumber(stairObj.optDouble("disStartNumber"));
                            stair.setDisPayNumber(stairObj.optDouble("disPayNumber"));
                            stair.setGiftGoodsId(stairObj.optLong("giftGoodsId"));
                            stair.setGiftGoodsNumber(stairObj.optDouble("giftGoodsNumber"));
                            stair.setDisStartAmt(stairObj.optLong("disStartAmt"));
                            stair.setDisReduceAmt(stairObj.optLong("disReduceAmt"));
                            stairList.add(stair);
                        }
                    }
                }
                // The order comes from GoodsPromotionStair's own compareTo. If an exception is
                // thrown here, the entries already added stay in JSON order.
                Collections.sort(stairList);
            } catch (Exception e) {
                //ignore
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These fallbacks run even after the outer catch, so callers can iterate these three
        // collections without a null check.
        if (goodsIdList == null) {
            goodsIdList = new ArrayList<>(0);
        }
        if (exchangeGoodsMap == null) {
            exchangeGoodsMap = new HashMap<>(0);
        }
        if (stairList == null) {
            stairList = new ArrayList<>(0);
        }
    }

    //固定金额
    public boolean isOnePrice() {
        // Exact, case-sensitive match on "04"; a null promotionType gives false.
        return "04".equals(promotionType);
    }

    //折扣优惠
    public boolean isPriceDiscount() {
        // Both "03" and "04" count, so every one-price promotion is also a price discount.
        return "03".equals(promotionType) ||
                isOnePrice();
    }

    /**
     * Membership is decided by the contains method of that constant list; a type code missing from
     * it gives false.
     */
    public boolean isSinglePromotion() {
        return ProductConst.PromotionType.ADD_DISCOUNT_PRICE_LIST.contains(promotionType);
    }
}
