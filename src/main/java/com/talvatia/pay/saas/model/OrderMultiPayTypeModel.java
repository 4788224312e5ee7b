/*
 * An ObjectBox entity with Lombok accessors, holding one row per pay type used on an order with
 * the amount paid by that type.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 订单多支付方式的金额记录
 */
@Entity
@Data
@NoArgsConstructor
public class OrderMultiPayTypeModel {

    /**
     * ObjectBox generates this id. The three-argument constructor leaves it at 0, which marks a
     * row that has not been stored yet.
     */
    @Id
    private long id;
    private long orderNo;
    private long payAmt;
    private String payType;

    public OrderMultiPayTypeModel(long orderNo, long payAmt, String payType) {
        this.orderNo = orderNo;
        this.payAmt = payAmt;
        this.payType = payType;
    }
}
