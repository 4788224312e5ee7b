package com.talvatia.pay.device.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * zlib compression of cloud label bitmaps.
 */
public class ZlibUtils {

    public static byte[] compressPayload(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        // The starting capacity is half the input, at least 64 bytes; the stream grows if the
        // output is larger.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(data.length / 2, 64));
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            int count = deflater.deflate(buf);
            out.write(buf, 0, count);
        }
        // end() frees the native zlib memory at once instead of waiting for the Deflater to be
        // collected.
        deflater.end();
        return out.toByteArray();
    }
}
