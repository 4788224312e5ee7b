package com.talvatia.pay.baselibrary.util;

import androidx.core.content.ContextCompat;

/**
 * Resources read through the running Application.
 */
public final class FyRes {

    public static int getColor(int resId) {
        // Needs AppGlobals.get() to be non-null, since callers pass no context.
        return ContextCompat.getColor(AppGlobals.get(), resId);
    }
}
