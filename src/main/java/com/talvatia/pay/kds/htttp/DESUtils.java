/*
 * Encrypts and decrypts strings with DES under one fixed class key, and carries the ciphertext as
 * upper-case hex text. encryptDB turns text into bytes, enciphers them and hex-encodes the result.
 * decryptDB undoes those steps in reverse order, so it only accepts values produced by encryptDB
 * with the same key. Null or empty input returns an empty string in both directions.
 */
package com.talvatia.pay.kds.htttp;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.translate.I18nUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtils {
    private static final String DES_KEY = "DES_KEY_PLACEHOLDER"; //数据库加密key
    private static final String ALGORITHM = "DES"; //算法

    public final static String decryptDB(String message) throws Exception {
        // Odd-length or non-hex input throws from hex2byte, and a wrong key or damaged data throws
        // from the cipher.
        return (message == null || message.length() < 1) ? "" :
                new String(decryptDB(hex2byte(message.getBytes()), DES_KEY.getBytes()));

    }

    public final static String encryptDB(String message) throws Exception {
        return (message == null || message.length() < 1) ? "" :
                byte2hex(encryptDB(message.getBytes(), DES_KEY.getBytes()));
    }

    /**
     * A new key and Cipher are built on every call, and the bare algorithm name leaves mode and
     * padding to the provider default, which decryptDB has to match.
     */
    private static byte[] encryptDB(byte[] datasource, byte[] password) throws Exception {
        SecureRandom random = new SecureRandom();
        DESKeySpec desKey = new DESKeySpec(password);
        //创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        SecretKey securekey = keyFactory.generateSecret(desKey);
        //Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        //用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
        //正式执行加密操作
        return cipher.doFinal(datasource);
    }

    private static byte[] decryptDB(byte[] src, byte[] password) throws Exception {
        SecureRandom random = new SecureRandom();
        // 创建一个DESKeySpec对象
        DESKeySpec desKey = new DESKeySpec(password);
        // 创建一个密匙工厂
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        // 将DESKeySpec对象转换成SecretKey对象
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, random);
        //真正开始解密操作

        return cipher.doFinal(src);
    }


    /**
     * Hex字符串转byte
     *
     * @param b Hex字符串的字节
     */
    public static byte[] hex2byte(byte[] b) {
        // Each output byte needs two hex characters, so an odd count is rejected with a localized
        // message.
        if ((b.length % 2) != 0)
            throw new IllegalArgumentException(I18nUtils.getString(R.string.zhang_du_bu_shi_ou_shu));
        byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            // For example, "0AFF" parses to 10 and then 255, and the cast wraps 255 to -1.
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }

    /**
     * byte转大写Hex字符串
     */
    public static String byte2hex(byte[] b) {
        String hs = "";
        String stmp;
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff".
            stmp = (Integer.toHexString(b[n] & 0XFF));
            // Padding byte 10 to "0a" keeps exactly two characters per byte, so hex2byte can read
            // the result back.
            if (stmp.length() == 1)
                hs += ("0" + stmp);
            else
                hs += stmp;
        }
        return hs.toUpperCase();
    }

    /**
     * 将密钥补齐或截取为8位
     */
    private static String getStr(String str) {

        int len = str.length();

        if (len < 8) {

            while (len < 8) {
                str = str + "?" + "";
                len = str.length();
            }
        }
        if (len > 8) {
            while (len > 8) {
                str = str.substring(0, 8);
                len = str.length();
            }
        }

        return str;
    }


}
