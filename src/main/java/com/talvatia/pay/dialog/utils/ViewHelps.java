package com.talvatia.pay.dialog.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and unit conversion. widthPs and heightPs hold the screen size in pixels once
 * getScreen has run.
 */
public class ViewHelps {
    public static int widthPs;
    public static int heightPs;

    public static void getScreen(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics include the system bars, so widthPs and heightPs are the full screen, not
        // the app's area.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        widthPs = dm.widthPixels;
        heightPs = dm.heightPixels;
    }

    public static int dipToPx(int dip) {
        return dipToPx((float) dip);
    }

    public static int dipToPx(float dip) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px, and 1 dp gives
        // 2. The system density is used, not an activity's.
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Height of the navigation bar the activity shows now: the screen height less the height
     * its window content may use; 0 without an activity.
     */
    public static int getCurrentNavigationBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        // Only the height difference counts, so a bar at the side of the screen reads 0.
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }
}
