/*
 * Describes a QR code ticket line, adding alignment, the code string and its data to the shared
 * JSON under the QRCODE_BEAN type.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;

/**
 * 二维码
 */
public class QrcodeBean extends AbstractLineBean {
    public TicketAlign align = TicketAlign.CENTER;
    /**
     * 二维码内容
     */
    public String qrcoddeStr;
    /**
     * 二维码data
     */
    public String qrData;

    public QrcodeBean(TicketAlign align, String qrcoddeStr) {
        this.align = align;
        this.qrcoddeStr = qrcoddeStr;
    }

    @Override
    public int getType() {
        return TicketPrintBean.QRCODE_BEAN;
    }

    @Override
    protected void packageJson() throws Exception {
        super.packageJson();
        json.put("align", align);
        json.put("qrcoddeStr", qrcoddeStr);
        json.put("qrData", qrData);
    }
}
