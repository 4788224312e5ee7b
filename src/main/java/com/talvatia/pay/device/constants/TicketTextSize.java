/*
 * Ticket text sizes, each pairing a size value with an image size. The enum maps them to ESC,
 * Sunmi and Landi sizes and decodes the cloud setting. WIDTH_X1 and HEIGHT_X1 use the marker
 * values 101 and 102, not point sizes.
 */
package com.talvatia.pay.device.constants;

public enum TicketTextSize {
    HIDE(0.0f,0.0f), // 如果传0，表示这个打印模板中没有
    FONT_SIZE_SAMLL(14.0f,13.0f),
    FONT_SIZE_NORMAL(24.0f,18.0f),
    FONT_SIZE_BIG(32.0f,26.0f),
    FONT_SIZE_MAX_BIG(48.0f,32.0f),
    FONT_SIZE_WIDTH_X1(101.0f,13.0f),
    FONT_SIZE_HEIGHT_X1(102.0f,13.0f);
    float val;
    float imgSize;//千象图片生成会变化

    TicketTextSize(float val,float imgSize) {
        this.val = val;
        this.imgSize = imgSize;
    }

    public float getVal() {
        return val;
    }

    public float getImgSize() {
        return imgSize;
    }

    public int getESCTextSize() {
        // Compares by val; every constant has a distinct val, so only BIG and MAX_BIG return 17.
        if (val == FONT_SIZE_BIG.val || val == FONT_SIZE_MAX_BIG.val) {
            return 17;
        } else {
            return 0;
        }
    }

    public float getSunmiTextSize() {
        // The two one-axis sizes map to BIG's 32, since their own values 101 and 102 are markers.
        if (this == TicketTextSize.FONT_SIZE_WIDTH_X1 || this == TicketTextSize.FONT_SIZE_HEIGHT_X1){
            return TicketTextSize.FONT_SIZE_BIG.val;
        }
        return val;
    }

    public float getLiandiTextSize() {
        if (this == TicketTextSize.FONT_SIZE_WIDTH_X1 || this == TicketTextSize.FONT_SIZE_HEIGHT_X1){
            return TicketTextSize.FONT_SIZE_BIG.val;
        }
        return val;
    }

    /**
     * Cloud codes 1 to 4 map to BIG, HEIGHT_X1, WIDTH_X1 and MAX_BIG. Every other code, 0
     * included, gives NORMAL, so HIDE and SAMLL are never produced here.
     */
    public static TicketTextSize fromCloudValue(int cloudValue) {
        switch (cloudValue) {
            case 1:
                return FONT_SIZE_BIG;
            case 2:
                return FONT_SIZE_HEIGHT_X1;
            case 3:
                return FONT_SIZE_WIDTH_X1;
            case 4:
                return FONT_SIZE_MAX_BIG;
        }
        return FONT_SIZE_NORMAL;
    }
}
