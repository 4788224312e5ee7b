/*
 * Maps printer states to a numeric code and a localized message, each message looked up once
 * through I18nUtils when the enum class initializes and then held in a final field.
 * ESCTicketHelps.getStateError returns these constants when it decodes status bytes, and callers
 * read the code and text through the getters.
 */
package com.talvatia.pay.device.command;

import com.talvatia.pay.device.R;
import com.talvatia.pay.translate.I18nUtils;

public enum ESCPrintState {
    /**
     * Printer status information
     */
    UNKONW(-1, I18nUtils.getString(R.string.da_yin_ji_da_yin_ji_wei_lian_jie_huo_wei_zhi_cuo_wu)),
    NORMAL(0, I18nUtils.getString(R.string.normal)),
    LACK_PAGER(1, I18nUtils.getString(R.string.da_yin_ji_chu_yu_tuo_ji)),
    ERROR(2, I18nUtils.getString(R.string.da_yin_ji_guo_re_huo_chu_cuo_le)),
    NO_PRINTER(3, I18nUtils.getString(R.string.str_printer_out_of_paper)),
    MIN_PRINTER(4, I18nUtils.getString(R.string.da_yin_ji_zhi_jiang_jin)),
    COVER_OPEN(5, I18nUtils.getString(R.string.str_printer_open_cover)),
    CUT_ERROR(6, I18nUtils.getString(R.string.da_yin_ji_qie_dao_yi_chang)),
    FEED_PRESSED(7, I18nUtils.getString(R.string.jin_zhi_an_niu_yi_an_xia));

    private final int value;
    private final String msg;

    private ESCPrintState(int value, String msg) {
        this.value = value;
        this.msg = msg;
    }

    public int getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Renders both fields, as ESCPrintState{value=0, msg='…'} for NORMAL.
     */
    @Override
    public String toString() {
        return "ESCPrintState{" +
                "value=" + value +
                ", msg='" + msg + '\'' +
                '}';
    }
}
