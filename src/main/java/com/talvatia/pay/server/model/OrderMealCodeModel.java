/*
 * An ObjectBox entity with Lombok accessors that links an order, and its third-party order number,
 * to a meal pickup code and a flag showing whether the code has been used.
 */
package com.talvatia.pay.server.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;

/**
 * 订单取餐码
 */
@Entity
@Data
public class OrderMealCodeModel {

    /**
     * ObjectBox generates this id; 0 marks a row that has not been stored yet.
     */
    @Id
    private long tableId;
    private long orderNo;
    private String thirdOrderNo;
    private String mealCode;
    private boolean used;
    private long systemTime;
}
