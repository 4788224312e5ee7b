package com.talvatia.pay.device.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Picture helpers for label bitmaps.
 */
public class ImageUtils {

    /**
     * The picture in pure black and white: pixels darker than middle grey become black.
     *
     * @param recycle whether the source picture is recycled afterwards
     */
    public static Bitmap threshold(Bitmap bitmap, boolean recycle) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Pixels less than half opaque count as white. The weights are per mille, e.g. pure
            // red gives 299 * 255 / 1000 = 76, which prints black.
            int lum = Color.alpha(p) < 128 ? 255
                    : (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
            pixels[i] = lum < 128 ? Color.BLACK : Color.WHITE;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        // out is always a new bitmap, so recycling the source does not touch the result.
        if (recycle && out != bitmap) {
            bitmap.recycle();
        }
        return out;
    }
}
