// Stand-in for the customer display SDK (not served by Maven): the base of the DSP display commands; the device calls it needs come from DeviceAPI.
package com.ralveza.commands;

import android.content.Context;

public class Dsp220API extends DeviceAPI {

    public Dsp220API(Context context) {
        super(context);
    }
}
