/*
 * Ticket alignment as 0, 1 or 2. StarLineModeCommand.selectAlignment sends this number unchanged
 * as the alignment byte, and getSunmiAlign converts it to the Sunmi printer library's Align.
 */
package com.talvatia.pay.device.constants;

import com.sunmi.printerx.enums.Align;

public enum TicketAlign {
    LEFT(0),
    CENTER(1),
    RIGHT(2);
    int val;

    TicketAlign(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    public Align getSunmiAlign() {
        switch (val) {
            case 1:
                return Align.CENTER;
            case 2:
                return Align.RIGHT;
            default:
                // Any value other than 1 or 2 maps to left.
                return Align.LEFT;
        }
    }

    public static TicketAlign fromCloudValue(int cloudValue) {
        for (TicketAlign category : values()) {
            if (category.val == cloudValue) {
                return category;
            }
        }
        // Unknown cloud values also fall back to left.
        return LEFT; // 默认左对齐
    }
}
