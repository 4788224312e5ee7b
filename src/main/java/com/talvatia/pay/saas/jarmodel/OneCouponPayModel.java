/*
 * Carries the coupons redeemed in one payment together with that payment's details, and offers two
 * derived views of the coupon list: coupons grouped by third-party product with summed counts, and
 * the bare coupon codes.
 */
package com.talvatia.pay.saas.jarmodel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import lombok.Data;

@Data
public class OneCouponPayModel {
    private List<OneCouponInfo> couponList;
    private PayData payData;

    @Data
    public static class PayData {
        private long orderNo;
        private String payType;
        private long payAmt;
        private String paySsn;
        private String payName;
        private String thirdCouponId;
    }

    /**
     * Groups coupons by thirdProductId in first-seen order; later duplicates add their count onto
     * the first coupon object itself, so entries in couponList are changed too (two coupons for
     * product P, count 1 each, give one P entry with count 2).
     */
    public LinkedHashMap<String, OneCouponInfo> getCouponCountMap() {
        LinkedHashMap<String, OneCouponInfo> map = new LinkedHashMap<>();
        for (OneCouponInfo coupon : couponList) {
            OneCouponInfo info = map.get(coupon.getThirdProductId());
            if (info != null) {
                info.count += coupon.count;
            } else {
                map.put(coupon.thirdProductId, coupon);
            }
        }
        return map;
    }

    /**
     * Because this getter is written out, Lombok does not generate one for couponList, so callers
     * get codes rather than the info objects.
     */
    public List<String> getCouponList() {
        List<String> retList = new ArrayList<>();
        for (OneCouponInfo coupon : couponList) {
            retList.add(coupon.getCouponCode());
        }

        return retList;
    }

    @Data
    public static class OneCouponInfo {
        private String couponCode;
        private String thirdProductId;
        private String dealTitle;

        private int count = 1;
    }
}
