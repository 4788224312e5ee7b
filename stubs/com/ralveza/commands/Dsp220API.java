// Stand-in for the customer display SDK (not served by Maven): the base of the DSP display commands; the device calls it needs come from DeviceAPI. The base commands have no bytes of their own here and report failure.
package com.ralveza.commands;

import android.content.Context;

public class Dsp220API extends DeviceAPI {

    public Dsp220API(Context context) {
        super(context);
    }

    public boolean DSP_Restart() {
        return false;
    }

    public boolean DSP_ClearScreen() {
        return false;
    }

    public boolean DSP_Dispay(String text, String charset) {
        return false;
    }
}
