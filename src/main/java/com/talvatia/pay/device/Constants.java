/*
 * Shared integer and string codes for the device layer, grouped into nested interfaces: connection
 * kinds, receipt print sizes and alignment, characters per line for each paper width, price-label
 * sizes and label text alignment. Values are plain ints, so the same number can mean different
 * things in different groups.
 */
package com.talvatia.pay.device;

public interface Constants {

    interface BeanType {
        int ORDER = 1;
    }

    /**
     * USB is 1 here and in ScaleConnectType, but 2 means WIFI here and SERIAL there, so read a
     * stored value only against the group it came from.
     */
    interface ConnectType{
        int WIFI=2;
        int USB=1;
    }
    interface ScaleConnectType{
        int USB=1;
        int SERIAL=2;
    }

    interface TicketPrintConst {
        int SIZE_ENGLISH = 12;
        int SIZE_CHINESE = 24;
        int MM_TO_PX = 8;
        float FONT_SIZE_SAMLL = 14f;
        float FONT_SIZE_NORMAL = 24f;
        float FONT_SIZE_BIG = 32f;
        float FONT_SIZE_MAX_BIG = 48f;
        /**
         * These alignment codes start at 0 for left, while TsplLabeTxtAlignment uses 0 for DEFAULT
         * and 1 for LEFT, so the two sets cannot be swapped.
         */
        int ALIGN_LEFT = 0;     //左边,居中,右边
        int ALIGN_CENTER = 1;
        int ALIGN_RIGHT = 2;
    }
    interface LineSize {
        int WIDTH_58_LINE_SIZE = 30;
        int WIDTH_72_LINE_SIZE = 36;
        int WIDTH_76_LINE_SIZE = 38;
        int WIDTH_80_LINE_SIZE = 46;
    }

    interface PriceLabelType {
        int PRICE_LABEL_70_X_38 = 0;
        int PRICE_LABEL_95_X_38 = 1;
        int PRICE_LABEL_78_X_35 = 2;
        int PRICE_LABEL_75_X_40 = 3;
    }

    String TICKET_COMPANY = "ticket_company";
    String TICKET_DEVICE_TYPE = "ticket_device_type";

    /**
     * 外设使用类型
     */
    enum USE_DEVICE_TYPE {
        USB_TICKET("usb_ticket", ""),
        USB_LABEL("usb_label", "");

        /**
         * Both constants pass an empty typeName, so only key tells them apart.
         */
        private USE_DEVICE_TYPE(String k, String n) {
            key = k;
            typeName = n;
        }

        public String key;
        public String typeName;
    }
    interface TsplLabeTxtAlignment {

        int DEFAULT = 0;
        int LEFT = 1;
        int CENTER = 2;
        int RIGHT = 3;
    }
}
