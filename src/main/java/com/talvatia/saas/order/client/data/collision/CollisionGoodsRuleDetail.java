/*
 * A serializable tier of a combination discount: the item count the tier needs, plus either a unit
 * price or a discount rate.
 */
package com.talvatia.saas.order.client.data.collision;

import java.io.Serializable;

/**
 * 搭配减商品优惠档位
 */
public class CollisionGoodsRuleDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 档位需要的商品数量 */
    private int quantity;
    /** 档位单价(分)，价格类型 03 使用；未配置为 null */
    private Long price;
    /** 档位折扣(百分制，如 80 为八折)，价格类型 02 使用；未配置为 null */
    private Long discountRate;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * This returns the boxed value, which can be null, so unboxing it without a check throws
     * NullPointerException.
     */
    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    /**
     * This is a boxed Long that is null when no rate is set, so check it before doing arithmetic
     * with it.
     */
    public Long getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(Long discountRate) {
        this.discountRate = discountRate;
    }
}
