// Stand-in for the Gprinter SDK utilities (not served by Maven): image scaling.
package com.gprinter.utils;

import android.graphics.Bitmap;

public class GpUtils {
    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
