// Stand-in for the FloatWindow library (overlay window helper): builder that registers floating views by tag.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FloatWindow {
    private static final String DEFAULT_TAG = "default_float_window_tag";
    private static final Map<String, IFloatWindow> windows = new HashMap<>();

    private FloatWindow() {
    }

    public static B with(Context context) {
        return new B(context);
    }

    public static IFloatWindow get(String tag) {
        synchronized (windows) {
            return windows.get(tag);
        }
    }

    public static void destroy(String tag) {
        IFloatWindow window;
        synchronized (windows) {
            window = windows.remove(tag);
        }
        if (window != null) {
            window.dismiss();
        }
    }

    public static class B {
        final Context context;
        View view;
        String tag = DEFAULT_TAG;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int x;
        int y;
        int widthScreenType;
        int heightScreenType;
        int xScreenType;
        int yScreenType;
        float widthRatio = -1;
        float heightRatio = -1;
        float xRatio = -1;
        float yRatio = -1;
        int moveType;
        int slideLeftMargin;
        int slideRightMargin;
        long moveDuration;
        TimeInterpolator moveInterpolator;
        boolean desktopShow;
        ViewStateListener viewStateListener;
        PermissionListener permissionListener;

        B(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Width as a fraction of the screen width (type 0) or height (type 1). */
        public B setWidth(int screenType, float ratio) {
            widthScreenType = screenType;
            widthRatio = ratio;
            return this;
        }

        public B setHeight(int screenType, float ratio) {
            heightScreenType = screenType;
            heightRatio = ratio;
            return this;
        }

        public B setX(int screenType, float ratio) {
            xScreenType = screenType;
            xRatio = ratio;
            return this;
        }

        public B setY(int screenType, float ratio) {
            yScreenType = screenType;
            yRatio = ratio;
            return this;
        }

        /** Kept only; this stand-in never moves the window. */
        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        /** Kept only; this stand-in never animates the window. */
        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.moveDuration = duration;
            this.moveInterpolator = interpolator;
            return this;
        }

        /**
         * Only onShow and onDismiss are ever called in this stub; the library also reports hiding,
         * position changes, move animations and going back to the desktop.
         */
        public B setViewStateListener(ViewStateListener listener) {
            this.viewStateListener = listener;
            return this;
        }

        public B setPermissionListener(PermissionListener listener) {
            this.permissionListener = listener;
            return this;
        }

        /** Kept only; the window stays until destroyed whether or not the app is in front. */
        public B setDesktopShow(boolean show) {
            this.desktopShow = show;
            return this;
        }

        /** Registers the window under its tag; it appears on show(). */
        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            synchronized (windows) {
                if (windows.containsKey(tag)) {
                    throw new IllegalArgumentException("A float window with tag " + tag + " already exists");
                }
                windows.put(tag, new IFloatWindow(this));
            }
        }
    }
}
