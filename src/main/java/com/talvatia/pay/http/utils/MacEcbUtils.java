package com.talvatia.pay.http.utils;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * ECB MAC over the request's sign text, keyed with the cloud's macKey (hex of an 8-byte DES key, or
 * of a 16/24-byte triple-DES key): the text's 8-byte blocks (zero-padded) are XORed together, the
 * result's 16 upper-case hex characters are split in two halves, the first half is encrypted, XORed
 * with the second and encrypted again; the MAC is the first 8 hex characters of that. A key that is
 * not such hex gives an empty MAC, which the cloud refuses like a wrong one.
 */
public class MacEcbUtils {

    public static String getMac(String macKey, String text, String charset) {
        try {
            byte[] data = text.getBytes(charset);
            byte[] block = new byte[8];
            for (int i = 0; i < data.length; i++) {
                // Each byte is XORed into position i mod 8. Positions past the end stay zero, and
                // that is the zero padding.
                block[i % 8] ^= data[i];
            }
            // The block becomes 16 ASCII hex characters; those characters, not the raw bytes, form
            // the two 8-byte halves.
            byte[] hex = Convert.bytesToHexString(block).toUpperCase().getBytes("US-ASCII");
            byte[] left = new byte[8];
            System.arraycopy(hex, 0, left, 0, 8);
            byte[] enc = encrypt(macKey, left);
            for (int i = 0; i < 8; i++) {
                enc[i] ^= hex[8 + i];
            }
            enc = encrypt(macKey, enc);
            return Convert.bytesToHexString(enc).toUpperCase().substring(0, 8);
        } catch (UnsupportedEncodingException | GeneralSecurityException | IllegalArgumentException e) {
            // A bad charset, a non-hex key (NumberFormatException) and a key of the wrong length
            // (InvalidKeyException) all end here.
            return "";
        }
    }

    private static byte[] encrypt(String macKey, byte[] block) throws GeneralSecurityException {
        byte[] key = Convert.hexStringToByte(macKey);
        String algorithm = key.length == 8 ? "DES" : "DESede";
        // A 16-byte key K1K2 is stretched to K1K2K1, because DESede takes a 24-byte key.
        if (key.length == 16) {
            byte[] k3 = new byte[24];
            System.arraycopy(key, 0, k3, 0, 16);
            System.arraycopy(key, 0, k3, 16, 8);
            key = k3;
        }
        // NoPadding works because every block passed here is exactly 8 bytes.
        Cipher cipher = Cipher.getInstance(algorithm + "/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, algorithm));
        return cipher.doFinal(block);
    }
}
