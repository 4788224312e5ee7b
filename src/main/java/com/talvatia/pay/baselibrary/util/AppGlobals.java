/*
 * Caches the running Application, read once by reflection from ActivityThread.currentApplication,
 * so code without a Context can reach it.
 */
package com.talvatia.pay.baselibrary.util;

import android.app.Application;

/**
 * The running Application, found without a context being passed around.
 */
public final class AppGlobals {
    private static Application application;

    public static Application get() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                // On failure the field stays null, so null is returned and the next call tries the
                // lookup again.
                e.printStackTrace();
            }
        }
        return application;
    }
}
