/*
 * Turns one JSON object into an order's price totals plus a list of the vouchers used, grouped by
 * dealId. parseWithJSON fills the totals, builds one MaitonCouponInfo per distinct dealId, counts
 * how many entries share it, and then calls updateInfo on each so display text and totals use the
 * final counts.
 */
package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <pre>
 *      管理 袜讨
 * </pre>
 */
@Data
public class MaitonInfoModel extends BaseModel {

    /**
     * 袜讨order id
     */
    private String maitonOrderId;

    /**
     * order 原价汇总 - 包括代金券 原价
     */
    private long totalOriginalPrice;

    /**
     * 代金券汇总原价
     */
    private long totalVoucherOriginalPrice;

    /**
     * 代金券汇总售价
     */
    private long totalVoucherBuyPrice;

    /**
     * order 售价汇总 - 包括代金券 售价
     */
    private long totalBuyPrice;

    /**
     * 支付信息里 袜讨实际金额
     */
    private long maitonPayPrice;

    /**
     * 代金券实际张数
     */
    private int voucherNum;

    /**
     * 使用的 代金券 按 dealId 聚合
     */
    private List<MaitonCouponInfo> maitonCouponInfoList = new ArrayList<MaitonCouponInfo>(5);

    /**
     * Missing keys become 0 or "", as the opt getters supply. Calling it again replaces the coupon
     * list instead of appending to it.
     */
    public void parseWithJSON(JSONObject jsonObject) {
        maitonOrderId = jsonObject.optString("maitonOrderId");
        totalOriginalPrice = jsonObject.optLong("totalOriginalPrice");
        totalVoucherOriginalPrice = jsonObject.optLong("totalVoucherOriginalPrice");
        totalVoucherBuyPrice = jsonObject.optLong("totalVoucherBuyPrice");
        totalBuyPrice = jsonObject.optLong("totalBuyPrice");
        maitonPayPrice = jsonObject.optLong("maitonPayPrice");
        voucherNum = jsonObject.optInt("voucherNum");

        // LinkedHashMap keeps first-seen order. For dealIds 7, 9, 7 this gives two entries, 7 with
        // count 2 and 9 with count 1. Only the first entry for each dealId is parsed, so later
        // entries only add to the count.
        JSONArray array = jsonObject.optJSONArray("maitonPromotionDTOList");
        Map<Long, MaitonCouponInfo> couponInfoMap = new LinkedHashMap<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            long dealId = object.optLong("dealId");
            MaitonCouponInfo couponInfo = couponInfoMap.get(dealId);
            if (couponInfo == null) {
                couponInfo = new MaitonCouponInfo();
                couponInfo.parseWithJSON(object);
                couponInfoMap.put(dealId, couponInfo);
            }
            couponInfo.count += 1;
        }
        // Clearing first keeps a repeated parse from adding entries to the list left by an earlier
        // one.
        maitonCouponInfoList.clear();
        maitonCouponInfoList.addAll(couponInfoMap.values());
        // Runs only after the counting loop, because updateInfo uses the final count.
        for (MaitonCouponInfo couponInfo : maitonCouponInfoList) {
            couponInfo.updateInfo();
        }
    }

    /**
     * 袜讨 单个代金券详情 实际该 dealId对应的总 代金券
     */
    @Data
    public static class MaitonCouponInfo extends BaseModel {

        private long originalPrice;
        private long couponBuyPrice;
        private String title;
        private String code;
        private long dealId;
        private int count = 0;
        private long totalFaceValue;
        private String showTitle;

        public MaitonCouponInfo() {
        }

        /**
         * Sets the display fields directly without updateInfo; count and prices keep their
         * defaults.
         */
        public MaitonCouponInfo(String showTitle, long totalFaceValue) {
            this.showTitle = showTitle;
            this.totalFaceValue = totalFaceValue;
        }

        public void parseWithJSON(JSONObject jsonObject) {
            originalPrice = jsonObject.optLong("originalPrice");
            couponBuyPrice = jsonObject.optLong("couponBuyPrice");
            title = jsonObject.optString("title");
            code = jsonObject.optString("code");
            dealId = jsonObject.optLong("dealId");
        }

        /**
         * With title "A", count 3 and originalPrice 500, totalFaceValue becomes 1500 and showTitle
         * becomes "A（3" followed by the localized suffix.
         */
        public void updateInfo() {
            showTitle = title + "（" + count + I18nUtils.getString(R.string.zhang_22);
            totalFaceValue = originalPrice * count;
        }
    }

}
