/*
 * The builder writes settings straight into a private CustomPopWindow, and create() builds the
 * PopupWindow from them. The show methods can dim the host activity's window, and the dismiss
 * listener always restores full opacity.
 */
package com.talvatia.pay.kds.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow made by a builder; can dim the activity behind it while it shows.
 */
public class CustomPopWindow {
    /**
     * This may be a wrapped context; setWindowAlpha walks down to the Activity behind it.
     */
    private final Context context;
    /**
     * Set this before create(), because the PopupWindow constructor receives it then.
     */
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable = true;
    private boolean touchable = true;
    private boolean outsideTouchable = true;
    private boolean backgroundDark = false;
    /**
     * Gives the activity window's opacity while the popup shows, where 1 is fully opaque.
     */
    private float bgDarkAlpha = 0.7f;
    /**
     * -1 means no style was set, which leaves the platform's default animation.
     */
    private int animationStyle = -1;
    private PopupWindow popupWindow;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    private CustomPopWindow build() {
        // Settings are read only here, so builder calls made after create() do not affect the
        // PopupWindow.
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        popupWindow.setTouchable(touchable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        // The background is transparent, so only contentView is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // Alpha resets to 1 on every dismissal, whether or not dimming was enabled.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
        return this;
    }

    /**
     * Call this only after create(), because popupWindow stays null until build() runs. Dimming is
     * applied before the popup appears.
     */
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (backgroundDark) {
            setWindowAlpha(bgDarkAlpha);
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (backgroundDark) {
            setWindowAlpha(bgDarkAlpha);
        }
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /**
     * Does nothing when the popup was never built or is not showing.
     */
    public void dissmiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void setWindowAlpha(float alpha) {
        Context c = context;
        // Stops at the first Activity. If only an application context is found, nothing is dimmed
        // and nothing is restored.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) c).getWindow().getAttributes();
            // The alpha change takes effect only once setAttributes applies the updated params.
            lp.alpha = alpha;
            ((Activity) c).getWindow().setAttributes(lp);
        }
    }

    /**
     * Each builder owns one window, and each create() call builds a new PopupWindow into it,
     * replacing the old one.
     */
    public static class PopupWindowBuilder {
        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            window.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setTouchable(boolean touchable) {
            window.touchable = touchable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            window.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            window.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            window.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            window.animationStyle = animationStyle;
            return this;
        }

        public CustomPopWindow create() {
            return window.build();
        }
    }
}
