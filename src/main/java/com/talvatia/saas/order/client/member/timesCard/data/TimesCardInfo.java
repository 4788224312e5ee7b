/*
 * Lombok @Data bean holding a card's name and type. cardType is a string code, so it must be
 * compared with equals.
 */
package com.talvatia.saas.order.client.member.timesCard.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 会员次卡
 */
@Data
public class TimesCardInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 次卡名称 */
    private String cardName;
    /** 卡类型："00" 计次卡，其他为储值（金额）卡 */
    private String cardType;
}
