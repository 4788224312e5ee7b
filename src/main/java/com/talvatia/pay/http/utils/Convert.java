package com.talvatia.pay.http.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex, MD5, radix and byte-order conversions shared by the request signing and the device code.
 */
public class Convert {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5 of the UTF-8 bytes of text, as 32 upper-case hex characters.
     */
    public static String MD5EncodeToHex(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The hex is upper-cased, so this differs in case from bytesToHexString.
            return bytesToHexString(md5.digest(text.getBytes(StandardCharsets.UTF_8))).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lower-case hex, two characters per byte, e.g. {0x1B, 0x45} gives "1b45"; null gives "".
     */
    public static String bytesToHexString(byte[] bytes) {
        return bytesToHexString(bytes, "");
    }

    /**
     * Lower-case hex with separator between the bytes, e.g. "1b 45" with " ".
     */
    public static String bytesToHexString(byte[] bytes, String separator) {
        if (bytes == null) {
            return "";
        }
        // The capacity covers every byte and separator, so the builder does not grow.
        StringBuilder sb = new StringBuilder(bytes.length * (2 + separator.length()));
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            // The mask drops sign extension: the byte 0xF0 is -16, >> 4 gives -1, and & 0x0F gives
            // 15, which is 'f'.
            sb.append(HEX[(bytes[i] >> 4) & 0x0F]).append(HEX[bytes[i] & 0x0F]);
        }
        return sb.toString();
    }

    public static String bytesToHexStringSpace(byte[] bytes) {
        return bytesToHexString(bytes, " ");
    }

    /**
     * Reads two hex characters (either case) per byte; an odd last character is ignored.
     */
    public static byte[] hexStringToByte(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // parseInt reads each pair as unsigned, so "ff" is 255, which the cast stores as -1. A
            // non-hex pair throws NumberFormatException.
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    /**
     * Four bytes, low byte first.
     */
    public static byte[] intToBytes(int value) {
        // For example, 0x01020304 gives {04, 03, 02, 01}.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /**
     * Four bytes, high byte first.
     */
    public static byte[] intTo4Bytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /**
     * CRC-16/IBM (polynomial 0x8005 reflected, initial value 0), high byte first.
     */
    public static byte[] crc16IBM(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                // 0xA001 is 0x8005 with its 16 bits reversed, to suit this low-bit-first loop.
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        // crc stays within 16 bits, so these two bytes hold all of it.
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }

    /**
     * Writes a non-negative value in the given radix with the given digit alphabet, e.g. 61 in
     * base 62 with "0-9a-zA-Z" gives "Z".
     */
    public static String encodeCustomRadix(long value, String digits, int radix) {
        // The loop produces no digit for zero, so zero is the alphabet's first character.
        if (value == 0) {
            return String.valueOf(digits.charAt(0));
        }
        StringBuilder sb = new StringBuilder();
        while (value > 0) {
            // Digits come out lowest first and are reversed at the end; 62 in base 62 gives "10".
            sb.append(digits.charAt((int) (value % radix)));
            value /= radix;
        }
        return sb.reverse().toString();
    }

    /**
     * The inverse of encodeCustomRadix; a character outside the alphabet throws.
     */
    public static long decodeCustomRadix(String text, String digits, int radix) {
        long value = 0;
        for (int i = 0; i < text.length(); i++) {
            int digit = digits.indexOf(text.charAt(i));
            // A character past radix in a longer alphabet is refused too.
            if (digit < 0 || digit >= radix) {
                throw new NumberFormatException(text);
            }
            value = value * radix + digit;
        }
        return value;
    }
}
