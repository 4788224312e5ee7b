/*
 * Serializable type with no fields; OrderDisCalcRspData holds it by reference.
 */
package com.talvatia.saas.order.client.member.timesCard.data;

import java.io.Serializable;

/**
 * 次卡优惠数据
 */
public class TimesCardDisData implements Serializable {

    private static final long serialVersionUID = 1L;
}
