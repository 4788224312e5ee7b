// Stand-in for the Selvivo serial port library's hex helpers (not served by Maven).
package com.selvivo.tzc.dewoserialport.util;

public class MyFunc {

    public static byte[] HexToByteArr(String hex) {
        String text = hex.replace(" ", "");
        if (text.length() % 2 == 1) {
            text = "0" + text;
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static String Byte2Hex(byte b) {
        return String.format("%02X", b);
    }
}
