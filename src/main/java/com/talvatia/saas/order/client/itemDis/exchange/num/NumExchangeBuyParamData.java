package com.talvatia.saas.order.client.itemDis.exchange.num;

import com.talvatia.saas.order.client.itemDis.exchange.AbstractExchangeBuyParamData;

/**
 * 满件换购（17）参数
 */
public class NumExchangeBuyParamData extends AbstractExchangeBuyParamData {
}
