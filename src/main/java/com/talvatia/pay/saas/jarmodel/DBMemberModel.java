/*
 * An ObjectBox entity with Lombok accessors that holds a member record as raw JSON together with
 * its lookup keys.
 */
package com.talvatia.pay.saas.jarmodel;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;

/**
 * 会员信息缓存：json 为会员信息，按 openId（及订单号）查找
 */
@Entity
@Data
public class DBMemberModel {

    @Id
    private long tableId;
    private String openId;
    private String json;
    private long orderNo;
    /**
     * This is set when the object is constructed, not when it is stored.
     */
    private long updateTime = System.currentTimeMillis();
}
