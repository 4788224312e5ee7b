/*
 * Turns a label bitmap into one EZPL print job: build scales and binarizes the bitmap to the
 * printable width, then buildBitmapCommand checks the geometry and writes an ASCII setup header,
 * the inverted bitmap bytes and a closing sequence. isEzplCommand recognises such buffers by their
 * leading ^AD.
 */
package com.talvatia.pay.device.command;

import android.graphics.Bitmap;
import android.util.Log;

import com.gprinter.utils.BitmapUtils;
import com.gprinter.utils.GpUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class EzplLabelConverter {

    /**
     * Converts label millimetres to dots, e.g. 50 mm is 400 dots.
     */
    private static final int DOTS_PER_MM = 8;

    private EzplLabelConverter() {
    }

    public static byte[] build(int labelWidthMm, int labelHeightMm, double gapMm, int rawWidthPx, int rawHeightPx,
                               int copies, Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            throw new IllegalArgumentException("Empty GoDEX label bitmap");
        }

        // Width left after the horizontal origin, rounded down to whole bytes of 8 dots: a 50 mm
        // label with origin 12 gives (400 - 12) / 8 * 8 = 384 dots, i.e. 48 bytes per row.
        int totalDots = (labelWidthMm * DOTS_PER_MM - rawWidthPx) / 8 * 8;
        // Height keeps the aspect ratio at the label width left after the horizontal origin, in whole
        // bytes, and is never below 1. For example, 50 mm at origin 0 gives 400 dots, and a 200x100
        // bitmap becomes 400x200.
        int imageHeightDots = Math.max(1, bitmap.getHeight() * totalDots / bitmap.getWidth());
        Bitmap printBitmap = GpUtils.resizeImage(bitmap, totalDots, imageHeightDots);
        byte[] imageData = BitmapUtils.getCompressedBinaryzationBytes(printBitmap, false);
        // Counts zero bits, which the inversion in buildBitmapCommand turns into set bits; the
        // total is only logged.
        int printedDots = 0;
        for (byte b : imageData) {
            printedDots += Integer.bitCount(~b & 0xFF);
        }
        Log.i("EzplLabelConverter", "GoDEX image " + totalDots + "x" + imageHeightDots
                + ", page=" + labelWidthMm + "x" + labelHeightMm
                + ", origin=" + rawWidthPx + "," + rawHeightPx
                + ", inkDots=" + printedDots);
        return buildBitmapCommand(labelWidthMm, labelHeightMm, gapMm, rawWidthPx, rawHeightPx,
                totalDots / 8, imageHeightDots, copies, imageData);
    }

    static byte[] buildBitmapCommand(int labelWidthMm, int labelHeightMm, double gapMm, int rawWidthPx, int rawHeightPx,
                                     int bitmapWidthBytes, int bitmapHeightDots, int copies, byte[] imageData) {
        // Rejects zero or negative sizes, copies outside 1 to Short.MAX_VALUE, a negative gap, an
        // image that spills past the label edge in either direction (checked in long so the sums
        // cannot overflow), and data whose length is not exactly widthBytes times heightDots.
        // Example: a 50x30 mm label holds origin 0,0 with 50 bytes by 240 dots, but not 51 bytes.
        if (labelWidthMm <= 0 || labelHeightMm <= 0 || bitmapWidthBytes <= 0 || bitmapHeightDots <= 0
                || rawWidthPx < 0 || rawHeightPx < 0 || copies <= 0 || copies > Short.MAX_VALUE
                || gapMm < 0
                || rawWidthPx + bitmapWidthBytes * 8L > labelWidthMm * 8L
                || rawHeightPx + (long) bitmapHeightDots > labelHeightMm * 8L
                || imageData == null || (long) bitmapWidthBytes * bitmapHeightDots != imageData.length) {
            throw new IllegalArgumentException("Invalid GoDEX label dimensions or bitmap data");
        }

        // Each header line ends in CR; the gap is rounded to whole millimetres (2.5 becomes 3),
        // and the Q line carries origin, row bytes and height, which the raw bitmap bytes that
        // follow must match exactly.
        String header = "^AD\r"
                + "^Q" + labelHeightMm + "," + (int) Math.round(gapMm) + "\r"
                + "^W" + labelWidthMm + "\r"
                + "^S5\r"
                + "^H10\r"
                + "^P" + copies + "\r"
                + "^L\r"
                + "Q" + rawWidthPx + "," + rawHeightPx + "," + bitmapWidthBytes + "," + bitmapHeightDots + "\r";
        byte[] footer = "\rE\r".getBytes(StandardCharsets.US_ASCII);
        byte[] headerBytes = header.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream output = new ByteArrayOutputStream(headerBytes.length + imageData.length + footer.length);
        output.write(headerBytes, 0, headerBytes.length);
        // 图像数据按位取反后输出
        for (byte b : imageData) {
            output.write((~b) & 0xFF);
        }
        output.write(footer, 0, footer.length);
        return output.toByteArray();
    }

    /**
     * Checks only the first three bytes, which buildBitmapCommand always writes as ^AD; null or
     * shorter arrays give false.
     */
    public static boolean isEzplCommand(byte[] command) {
        return command != null && command.length >= 3
                && command[0] == '^'
                && command[1] == 'A'
                && command[2] == 'D';
    }
}
