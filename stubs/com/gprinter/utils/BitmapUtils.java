// Stand-in for the Gprinter SDK utilities (not served by Maven): an image as TSPL bitmap rows, one bit a dot, left dot in the high bit, 0 for a dark dot and 1 for a light one, rows padded to whole bytes.
package com.gprinter.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapUtils {
    public static byte[] getCompressedBinaryzationBytes(Bitmap bitmap, boolean isCloud) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        byte[] data = new byte[rowBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                boolean light = Color.alpha(pixel) < 128 || gray >= 128;
                if (light) {
                    data[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }
}
