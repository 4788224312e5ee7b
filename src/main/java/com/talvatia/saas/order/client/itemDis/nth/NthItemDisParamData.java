/*
 * Inherits the discount ratio and every other field of the cross-item Nth discount parameters.
 * Only getPromotionType differs, reporting "01" instead of "07".
 */
package com.talvatia.saas.order.client.itemDis.nth;

import com.talvatia.saas.order.client.itemDis.nth.cross.dis.CrossNthItemDisParamData;

/**
 * 同一商品第N件折扣（01）参数；计算交由 CrossNthItemDisCalculator
 */
public class NthItemDisParamData extends CrossNthItemDisParamData {

    @Override
    public String getPromotionType() {
        return "01";
    }
}
