// Stand-in for the customer display SDK (not served by Maven): CRC-16/CCITT-FALSE (polynomial 0x1021, start 0xFFFF).
package com.ralveza.utils;

public class CRC16X {

    public static int crc_16_CCITT_False(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }
}
