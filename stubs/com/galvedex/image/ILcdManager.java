// Stand-in for the iMin customer display SDK (not served by Maven): there is no customer display here.
package com.galvedex.image;

import android.content.Context;
import android.graphics.Bitmap;

public class ILcdManager {

    private static final ILcdManager INSTANCE = new ILcdManager();

    public static ILcdManager getInstance(Context context) {
        return INSTANCE;
    }

    public void sendLCDString(String text) {
    }

    public void sendLCDFillString(String text, int size, boolean fill) {
    }

    public void sendLCDBitmap(Bitmap bitmap) {
    }
}
