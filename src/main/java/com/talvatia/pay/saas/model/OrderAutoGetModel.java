/*
 * ObjectBox entity keyed by an order number the caller assigns, holding a state string and an
 * update time set at construction; Lombok adds accessors and equality but keeps the hand-written
 * toString.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Entity
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class OrderAutoGetModel extends DBBaseModel {
    /**
     * ID - 当前订单的ID
     */
    @Id(assignable = true)
    private long orderNo;

    private String orderState;

    private long updateTime = System.currentTimeMillis();


    @Override
    public long getId() {
        return this.orderNo;
    }

    /**
     * Shows only the order number, so orderNo 42 gives "OrderAutoGetModel{42}".
     */
    @Override
    public String toString() {
        return "OrderAutoGetModel" + "{" +
                "" + this.orderNo +
                '}';
    }
}
