/*
 * Plain carrier for formula data, with public mutable fields and no behaviour of its own.
 */
package com.talvatia.pay.saas.model;

public class FormulaInfoModel extends BaseModel {
    public String stockUnit;
    public String metaId;
    public String formulaType;
    public double unitConvertCount;
    public long formulaId;
    public long formulaGoodsId;
    public long productGoodsId;
    public double formulaGoodsCost;
    public double pgUnitConvertCount;
}
