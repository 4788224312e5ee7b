/*
 * Lists the scale device types, each with an integer code and a display name. The names are
 * localized once, when the enum class initializes. getBalanceDeviceType turns a stored string code
 * back into a constant.
 */
package com.talvatia.pay.device.constants;

import com.talvatia.pay.device.R;
import com.talvatia.pay.translate.I18nUtils;

public enum BalanceDeviceType {

    /**
     * Code -1 means no scale. The lookup returns this constant for any string it does not match.
     */
    NONE(-1,I18nUtils.getString(R.string.empty)),
    WEIGHT_IN(0,I18nUtils.getString(R.string.nei_zhi_yi_ti_cheng)),
    SUNMI(1,I18nUtils.getString(R.string.shang_mi_yi_ti_cheng)),
    AIBAO(2,I18nUtils.getString(R.string.ai_bao_yi_ti_cheng)),
    J10(3,I18nUtils.getString(R.string.jyilingyi_ti_cheng)),
    DAHUA(4,I18nUtils.getString(R.string.da_hua_dian_zi_cheng)),
    ACLAS(5,I18nUtils.getString(R.string.ding_jian_dian_zi_cheng)),
    MEITUAN(6,I18nUtils.getString(R.string.mei_tuan_yi_ti_cheng)),
    RONGTA(7,I18nUtils.getString(R.string.rong_da_yi_ti_cheng)),
    BICAI(8,I18nUtils.getString(R.string.bi_cai_yi_ti_cheng)),
    ZKYT(9,I18nUtils.getString(R.string.zhong_ke_ying_tai_yi_ti_cheng)),
    HCD(10,I18nUtils.getString(R.string.he_cheng_dong_yi_ti_cheng)),
    QH(11,I18nUtils.getString(R.string.qi_hua_yi_ti_cheng)),
    YIMIN(12,I18nUtils.getString(R.string.yi_min_yi_ti_cheng)),
    /**
     * QH_2026 reuses QH's description but has its own code, 13, so the two differ only by code.
     */
    QH_2026(13,I18nUtils.getString(R.string.qi_hua_yi_ti_cheng)),
    ACLAS_NEW(14,I18nUtils.getString(R.string.ding_jian_dian_zi_cheng_xin)),
    CAS_NOTIFY(15,"CAS Notify"),
    CAS_WEIGHT(16,"CAS Weight");

    int type;
    String des;

    BalanceDeviceType(int type,String des){
        this.type = type;
        this.des = des;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the plain decimal form, e.g. "3" for J10, which is the form getBalanceDeviceType
     * compares against.
     */
    public String getTypeStr() {
        return type+"";
    }

    public String getDes() {
        return des;
    }

    @Override
    public String toString() {
        return "BalanceDeviceType{" +
                "type=" + type +
                ", des='" + des + '\'' +
                '}';
    }

    /**
     * Matches the exact decimal string against each constant in turn. "3" gives J10, while "03", "
     * 3", null and "-1" all fall through to NONE. A new constant must also be added to this chain,
     * or its code resolves to NONE.
     */
    public static BalanceDeviceType getBalanceDeviceType(String type) {
        if (WEIGHT_IN.getTypeStr().equals(type)) {
            return WEIGHT_IN;
        } else if (SUNMI.getTypeStr().equals(type)) {
            return SUNMI;
        } else if (AIBAO.getTypeStr().equals(type)) {
            return AIBAO;
        } else if (J10.getTypeStr().equals(type)) {
            return J10;
        } else if (DAHUA.getTypeStr().equals(type)) {
            return DAHUA;
        } else if (ACLAS.getTypeStr().equals(type)) {
            return ACLAS;
        } else if (MEITUAN.getTypeStr().equals(type)) {
            return MEITUAN;
        } else if (RONGTA.getTypeStr().equals(type)) {
            return RONGTA;
        } else if (BICAI.getTypeStr().equals(type)) {
            return BICAI;
        } else if (ZKYT.getTypeStr().equals(type)) {
            return ZKYT;
        } else if (HCD.getTypeStr().equals(type)) {
            return HCD;
        } else if (QH.getTypeStr().equals(type)) {
            return QH;
        } else if (YIMIN.getTypeStr().equals(type)) {
            return YIMIN;
        } else if (QH_2026.getTypeStr().equals(type)) {
            return QH_2026;
        } else if (ACLAS_NEW.getTypeStr().equals(type)) {
            return ACLAS_NEW;
        } else if (CAS_NOTIFY.getTypeStr().equals(type)) {
            return CAS_NOTIFY;
        } else if (CAS_WEIGHT.getTypeStr().equals(type)) {
            return CAS_WEIGHT;
        } else {
            return NONE;
        }
    }
}
