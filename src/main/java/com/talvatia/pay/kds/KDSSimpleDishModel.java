/*
 * Plain dish holder: goods id, type id, English name and a temporary-goods flag that defaults to
 * "0".
 */
package com.talvatia.pay.kds;

public class KDSSimpleDishModel {

    public String isTempGoods="0";

    public String goodsNameEn;

    public String typeId;

    /**
     * 对应菜品编号
     */
    public long goodsId;

}
