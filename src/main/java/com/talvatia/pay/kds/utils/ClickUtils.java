package com.talvatia.pay.kds.utils;

import android.view.View;

/**
 * Click filters: drops repeated clicks that come too fast, and tells a double click on one view.
 */
public final class ClickUtils {
    private static final long FAST_CLICK_MS = 500;
    private static final long DOUBLE_CLICK_MS = 500;

    /**
     * Shared by all views and threads, so a click on any view inside the window counts as fast.
     */
    private static long lastClickTime = 0;
    private static View lastView = null;
    private static long lastViewClickTime = 0;

    /**
     * True when the previous click came less than 500 ms ago.
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(FAST_CLICK_MS);
    }

    public static synchronized boolean isFastDoubleClick(long intervalMs) {
        long now = System.currentTimeMillis();
        long gap = now - lastClickTime;
        // A negative gap, when the clock moved back, counts as a fresh click and resets the time.
        if (gap >= 0 && gap < intervalMs) {
            return true;
        }
        // The time is stored only for accepted clicks. Taps every 300 ms are therefore accepted
        // every other one: 0, 600, 1200.
        lastClickTime = now;
        return false;
    }

    /**
     * True on the second click of the same view within 500 ms; the pair is then used up, so a
     * third click starts over.
     */
    public static synchronized boolean isDoubleClick(View view) {
        long now = System.currentTimeMillis();
        if (view == lastView && now - lastViewClickTime < DOUBLE_CLICK_MS) {
            lastView = null;
            lastViewClickTime = 0;
            return true;
        }
        lastView = view;
        lastViewClickTime = now;
        return false;
    }
}
