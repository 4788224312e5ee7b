/*
 * Encrypts and decrypts strings with Triple DES in ECB mode with PKCS7 padding and carries the
 * ciphertext as Base64 text. Each call builds a fresh Cipher from the string key through
 * initCipher.
 */
package com.talvatia.pay.baselibrary.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Des3PKCS7 {
    private static final Cipher initCipher(int mode,String key){
        try {
            // The key string's bytes, in the default charset, are used directly as key material,
            // so their length must suit DESede.
            SecretKeySpec spec = new SecretKeySpec(key.getBytes(),"DESede/ECB/PKCS7Padding");
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS7Padding");
            cipher.init(mode, spec);
            return cipher;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Returns null when cipher setup fails, after printing the stack trace.
        return null;
    }
    public static String encrypt(String msg,String key){
        Cipher c=initCipher(Cipher.ENCRYPT_MODE,key);
        String result=Base64.encodeToString(encrypt(c, msg.getBytes()),0);
        // Base64 flag 0 is DEFAULT, which wraps lines; removing CR and LF gives a single-line
        // string.
        return result.replaceAll("\r", "").replaceAll("\n", "");
    }
    private static byte[] decrypt(byte[] buff,String key) throws Exception{
        Cipher cCipher=initCipher(Cipher.DECRYPT_MODE,key);
        return cCipher.doFinal(buff);
    }
    public static String decrypt(String msg,String key) throws Exception{
        byte[] b= decrypt(Base64.decode(msg,0),key);
        // The decrypted bytes are read as ASCII text.
        return new String(b,"ASCII");
    }
    public static byte[] encrypt(Cipher c,byte[] src){
        try {
            return c.doFinal(src);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return null;
    }
    public static void test(){
        try {
            main(null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void main(String[] args) throws Exception {
    }

}
