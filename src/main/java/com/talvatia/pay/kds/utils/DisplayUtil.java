/*
 * Converts dp to pixels using the density of the given resources.
 */
package com.talvatia.pay.kds.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Unit conversions for views.
 */
public final class DisplayUtil {

    public static int dp2px(float dp, Resources resources) {
        // The cast truncates, so 1.5 px becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
