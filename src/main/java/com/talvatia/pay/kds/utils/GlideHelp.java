/*
 * Configures Glide once from an activity so it logs only errors, then serves request managers
 * bound to the application context.
 */
package com.talvatia.pay.kds.utils;

import android.app.Activity;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;
import com.talvatia.pay.kds.MyApplication;

public final class GlideHelp {

    public static void init(Activity activity) {
        GlideBuilder builder = new GlideBuilder();
        builder.setLogLevel(Log.ERROR);
        Glide.init(activity, builder);
    }

    public static RequestManager requestManager(){
        // Bound to the application, not to an activity lifecycle.
        return Glide.with(MyApplication.applicaiton);
    }
}
