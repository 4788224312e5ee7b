/*
 * Inherits every Dsp280API command unchanged, only passing the context up.
 */
package com.ralveza.commands;

import android.content.Context;

public class Dsp350API extends Dsp280API {


    private static final String TAG = "";

    public Dsp350API(Context context) {
        super(context);
    }

}
