package com.talvatia.pay.dialog.customkeyboard;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup that dismiss() closes only while dismissing is allowed (setIsDismiss); close() always
 * closes it.
 */
public class MyPopupWindow extends PopupWindow {
    private boolean isDismiss = true;

    public MyPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void setIsDismiss(boolean isDismiss) {
        this.isDismiss = isDismiss;
        // Outside touches follow the same switch, so a locked popup also stays open on a tap
        // outside it.
        setOutsideTouchable(isDismiss);
    }

    @Override
    public void dismiss() {
        // This blocks every dismiss() call, including those PopupWindow makes itself; close()
        // closes regardless.
        if (isDismiss) {
            super.dismiss();
        }
    }

    public void close() {
        super.dismiss();
    }
}
