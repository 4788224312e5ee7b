package com.talvatia.pay.device.utils;

/**
 * Hex text and bytes; ESC commands are kept in the database as hex text.
 */
public class ByteUtil {

    /**
     * "1B40" to {0x1B, 0x40}; spaces are skipped, an odd last digit is dropped.
     */
    public static byte[] hexStr2bytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String text = hex.replace(" ", "");
        // Integer division drops an odd last digit: "1B4" gives {0x1B}.
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // A non-hex digit throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * {0x1B, 0x40} to "1B40".
     */
    public static String bytes2HexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The & 0xFF keeps negative bytes to two digits: -1 gives "FF".
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
