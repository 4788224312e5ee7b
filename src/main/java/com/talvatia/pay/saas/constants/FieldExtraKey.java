/*
 * Describes the extra options a print field can carry. Each constant stores its own name as key, a
 * label fetched once at class initialization, a valueType, and an allowed range that defaults to
 * 4..9999 unless a constructor overrides it.
 */
package com.talvatia.pay.saas.constants;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

public enum FieldExtraKey {

    showSymbol(I18nUtils.getString(R.string.xian_shi_jin_e_fu_hao), 0),
    showBarCode(I18nUtils.getString(R.string.xian_shi_dan_hao), 0),
    /**
     * The four-argument constructor takes the maximum before the minimum, so (1, 99, 10) gives
     * valueType 1 and a range of 10 to 99.
     */
    barCodeWidth(I18nUtils.getString(R.string.tiao_ma_kuan_du_hao_mi), 1, 99,10),
    qrCodeWidth(I18nUtils.getString(R.string.er_wei_ma_kuan_du_hao_mi), 1, 99,10),

    /**
     * Here the range becomes 4 to 20, and logoWidth below gets 10 to 40.
     */
    barCodeHeight(I18nUtils.getString(R.string.tiao_ma_gao_du_hao_mi), 1, 20,4),
    logoWidth(I18nUtils.getString(R.string.logokuan_du), 1, 40,10),

    /**
     * Entries given only a label and 0 keep valueType 0 and the default range 4..9999.
     */
    hideNumCode(I18nUtils.getString(R.string.hao_ma_tuo_min), 0),
    shortBarCode(I18nUtils.getString(R.string.duan_tiao_ma), 0),
    forceSymbolStyle(I18nUtils.getString(R.string.jin_e_xiao_shu_wei_qiang_zhi_bu_lingliang_wei_xiao_shu), 0),
    showTitle(I18nUtils.getString(R.string.xian_shi_biao_ti), 0),
    hideUnit(I18nUtils.getString(R.string.bu_xian_shi_dan_wei), 0),
    shortPrintTime(I18nUtils.getString(R.string.duan_shi_jian_ge_shi), 0),

    ;
    public String key;
    public String extraName;

    public int valueType;

    public int minValue=4;
    public int maxValue=9999;

    FieldExtraKey(String extraName,int valueType){
        // key is copied from name(), so renaming a constant also changes its key string.
        this.key = this.name();
        this.extraName = extraName;
        this.valueType = valueType;
    }

    FieldExtraKey(String extraName,int valueType,int maxValue){
        this.key = this.name();
        this.extraName = extraName;
        this.valueType = valueType;
        this.maxValue = maxValue;
    }

    FieldExtraKey(String extraName,int valueType,int maxValue,int minValue){
        this.key = this.name();
        this.extraName = extraName;
        this.valueType = valueType;
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

}
