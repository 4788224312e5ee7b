/*
 * Throttles taps with one static timestamp shared by every caller, so a click allowed on any
 * screen restarts the wait for all of them.
 */
package com.talvatia.pay.dialog.utils;

import android.os.SystemClock;

public class Tools {
    private static long lastClickTime;

    /**
     * True when at least spaceMs passed since the last click that was let through, so a click
     * may go on; false for a repeat within spaceMs.
     */
    public static synchronized boolean isClickAllowed(long spaceMs) {
        long now = SystemClock.elapsedRealtime();
        // Zero means no click has been let through yet, so the first call always passes.
        if (lastClickTime != 0 && now - lastClickTime < spaceMs) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
