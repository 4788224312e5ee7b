/*
 * Describes a barcode ticket line with its content, alignment and bar size, adding alignment,
 * height and content to the shared JSON under the BARCODE_BEAN type.
 */
package com.talvatia.pay.device.bean;

import android.text.TextUtils;

import com.talvatia.pay.device.constants.TicketAlign;

/**
 * 条码
 */
public class BarCodeBean extends AbstractLineBean {
    public TicketAlign align = TicketAlign.CENTER;
    public int barHeight = 100;
    /**
     * 大约2-4是较好。
     */
    public int barWidth = 2;
    /**
     * 条码内容
     */
    private String content;

    /**
     * Null or empty content is accepted; its length is checked only when it is non-empty.
     */
    public BarCodeBean(String barCodeContent) {
        this.content = barCodeContent;
        if (!TextUtils.isEmpty(content)) {
            if (content.length() > 12) {
                barWidth = 2;
            }
        }
    }

    @Override
    public int getType() {
        return TicketPrintBean.BARCODE_BEAN;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void packageJson() throws Exception {
        super.packageJson();
        json.put("align", align);
        json.put("barHeight", barHeight);
        json.put("content", content);
    }
}
