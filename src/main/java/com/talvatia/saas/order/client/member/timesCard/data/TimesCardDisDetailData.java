/*
 * Lombok @Data bean that pairs a card ID with this order's usage and the card's total. Neither
 * value is checked against the other here.
 */
package com.talvatia.saas.order.client.member.timesCard.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 次卡本单使用情况
 */
@Data
public class TimesCardDisDetailData implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 次卡ID */
    private long timesCardId;
    /** 本单使用次数（储值卡为金额，分） */
    private long disTimes;
    /** 总次数（储值卡为金额，分），0 或以下为不限次 */
    private long totalTimes;
}
