/*
 * Describes an image line, such as a logo, given as a bitmap or a URL with optional QR data. The
 * bitmap stays only on the object: packageJson adds alignment, URL, QR data and size, image key,
 * logo type and the original JSON text, but neither the image pixels nor isFeed.
 */
package com.talvatia.pay.device.bean;

import android.graphics.Bitmap;

import com.talvatia.pay.device.constants.TicketAlign;

/**
 * Logo，图片
 */
public class TicketImageBean extends AbstractLineBean {
    public TicketAlign align = TicketAlign.CENTER;
    public Bitmap image;
    public String url;//图片链接地址
    public boolean isFeed = true;
    /**
     * Stays 0 unless assigned, and that 0 is still written to the JSON.
     */
    public int qrSize;//二维码大小
    public String qrData;//二维码内容
    public String imageKey;//图片key
    public int logoType = -1;

    public String originJson;//原始json数据

    /**
     * The no-argument form leaves image null, so only the URL, key and QR fields can describe the
     * image.
     */
    public TicketImageBean() {
    }

    public TicketImageBean(TicketAlign align, Bitmap image) {
        this.align = align;
        this.image = image;
    }

    public TicketImageBean(TicketAlign align, Bitmap image, String qrData) {
        this.align = align;
        this.image = image;
        this.qrData = qrData;
    }

    public TicketImageBean(TicketAlign align, Bitmap image, boolean mIsFeed) {
        this.align = align;
        this.image = image;
        this.isFeed = mIsFeed;
    }

    @Override
    public int getType() {
        return TicketPrintBean.IMAGE_BEAN;
    }

    @Override
    protected void packageJson() throws Exception {
        super.packageJson();
        json.put("align", align);
        json.put("url", url);
        json.put("qrData", qrData);
        json.put("qrSize", qrSize);
        json.put("imageKey", imageKey);
        json.put("logoType", logoType);
        json.put("originJson", originJson);
    }
}
