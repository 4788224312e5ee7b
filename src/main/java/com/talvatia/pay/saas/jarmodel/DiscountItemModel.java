package com.talvatia.pay.saas.jarmodel;

/**
 * A discount key or coupon of a pay type: the dialog's discount point plus the coupon data
 * (coupon ids, exclusion rule, validity flag) the cashier models read.
 */
public class DiscountItemModel extends com.talvatia.pay.dialog.models.DiscountItemModel {
    /**
     * Apart from isExcludeFixGoods these fields have no setters here. Only reflection-based
     * filling, such as JSON parsing, can set them.
     */
    private String uuid;
    private long couponId;
    private String thirdCouponId;
    private String isExcludeFixGoods;// 排除商品规则
    private boolean unifiedCouponRule;// 使用支付方式统一的优惠券规则
    /**
     * Only the value "1" means permanently valid.
     */
    private String isForever;// 1：永久有效

    public String getUuid() {
        return uuid;
    }

    public long getCouponId() {
        return couponId;
    }

    public String getThirdCouponId() {
        return thirdCouponId;
    }

    public String getIsExcludeFixGoods() {
        return isExcludeFixGoods;
    }

    public void setIsExcludeFixGoods(String isExcludeFixGoods) {
        this.isExcludeFixGoods = isExcludeFixGoods;
    }

    public boolean isUnifiedCouponRule() {
        return unifiedCouponRule;
    }

    public String getIsForever() {
        return isForever;
    }
}
