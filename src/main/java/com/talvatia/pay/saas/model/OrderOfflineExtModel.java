/*
 * An ObjectBox entity with Lombok accessors that keeps an order version number for each action id.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 脱机订单扩展信息：订单的脱机版本号
 */
@Entity
@Data
@NoArgsConstructor
public class OrderOfflineExtModel {

    /**
     * The caller supplies tableId rather than ObjectBox generating it, and the two-argument
     * constructor does not set it.
     */
    @Id(assignable = true)
    private long tableId;
    private String actionId;
    private long orderVersion;

    public OrderOfflineExtModel(String actionId, long orderVersion) {
        this.actionId = actionId;
        this.orderVersion = orderVersion;
    }
}
