// Stand-in for the FloatWindow library (overlay window helper): one floating view, added to the WindowManager on show().
package com.yhao.floatwindow;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

public class IFloatWindow {
    private final FloatWindow.B b;
    private final WindowManager windowManager;
    private boolean added;

    IFloatWindow(FloatWindow.B b) {
        this.b = b;
        this.windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Adds the view as an overlay window; the listeners hear whether the system allowed it. */
    public void show() {
        if (added) {
            return;
        }
        try {
            windowManager.addView(b.view, layoutParams());
            added = true;
        } catch (RuntimeException e) { // no overlay permission or no window token
            if (b.permissionListener != null) {
                b.permissionListener.onFail();
            }
            return;
        }
        if (b.permissionListener != null) {
            b.permissionListener.onSuccess();
        }
        if (b.viewStateListener != null) {
            b.viewStateListener.onShow();
        }
    }

    /**
     * There is no hide() here, unlike the library; the view leaves the screen only through
     * FloatWindow.destroy, which calls this.
     */
    void dismiss() {
        if (added) {
            windowManager.removeViewImmediate(b.view);
            added = false;
        }
        if (b.viewStateListener != null) {
            b.viewStateListener.onDismiss();
        }
    }

    private WindowManager.LayoutParams layoutParams() {
        DisplayMetrics dm = b.context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        lp.format = android.graphics.PixelFormat.RGBA_8888;
        lp.gravity = Gravity.START | Gravity.TOP;
        lp.width = b.width;
        lp.height = b.height;
        lp.x = b.x;
        lp.y = b.y;
        if (b.widthRatio >= 0) {
            lp.width = (int) (screenSize(dm, b.widthScreenType) * b.widthRatio);
        }
        if (b.heightRatio >= 0) {
            lp.height = (int) (screenSize(dm, b.heightScreenType) * b.heightRatio);
        }
        if (b.xRatio >= 0) {
            lp.x = (int) (screenSize(dm, b.xScreenType) * b.xRatio);
        }
        if (b.yRatio >= 0) {
            lp.y = (int) (screenSize(dm, b.yScreenType) * b.yRatio);
        }
        return lp;
    }

    /** Screen type 0 is the screen width, 1 the height. */
    private static int screenSize(DisplayMetrics dm, int screenType) {
        return screenType == 0 ? dm.widthPixels : dm.heightPixels;
    }
}
