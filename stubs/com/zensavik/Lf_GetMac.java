// Stand-in for the Longfly scale SDK's MAC helper (not served by Maven): no network hardware to read here, so the MAC is empty.
package com.zensavik;

import android.content.Context;

public class Lf_GetMac {
    public static String Lf_GetMacInfo(Context context) {
        return "";
    }
}
