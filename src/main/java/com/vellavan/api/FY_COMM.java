/*
 * Shared base for the transports: it buffers received bytes in a 1024-byte ring and extracts
 * frames that start with 0xef, carry their length in the next byte and end in a two-byte checksum.
 * Subclasses feed raw reads to ParsePack and call clearParse before a new exchange.
 */
package com.vellavan.api;

import java.util.Arrays;

public abstract class FY_COMM {
    private static final String TAG = "FY_COMM";
    protected boolean isOpen = false;
    protected byte[] ParseData = new byte[1024];
    protected int ParseBegin = 0;
    protected int ParseLen = 0;
    private static final int ParseDatalen = 1024;

    /**
     * Appends the new bytes at ParseBegin + ParseLen modulo ParseDatalen, then scans from
     * ParseBegin for a 0xef whose frame has at least 6 bytes, fits both the buffered data and
     * pack, and passes the checksum; on a match it copies the frame to pack and consumes packlen
     * bytes from the front, otherwise everything stays buffered for later calls.
     */
    public boolean ParsePack(byte buffer[], int length, byte pack[]) {
        int data_len;
        int packlen;
        int i;
        int tmp_begin;
        int tmp_end;

        if (ParseLen == 0 && length <= 0)
            return false;

        tmp_end = ParseBegin + ParseLen;
        // A negative end means the int sum overflowed, so the buffer is reset instead of being
        // indexed with a negative value.
        if (tmp_end < 0) {
            Arrays.fill(ParseData, (byte) 0);
            ParseBegin = 0;
            ParseLen = 0;
            tmp_end = 0;
        }
        if (length > 0) {
            ParseLen += length;
            for (i = 0; i < length; i++) {
                int tindex = tmp_end % ParseDatalen;
                ParseData[tindex] = buffer[i];
                tmp_end++;
            }
        }

        tmp_end = ParseBegin + ParseLen;
        tmp_begin = ParseBegin;
        while (tmp_begin < tmp_end) {
            int tindex = tmp_begin % ParseDatalen;
            if (ParseData[tindex] == (byte) 0xef) {
                data_len = (ParseData[(tindex + 1) % ParseDatalen] & 0xff); // Len
                packlen = data_len + 1;
                if (packlen >= 6 && packlen <= ParseLen - (tmp_begin - ParseBegin) && packlen <= pack.length) {
                    for (i = 0; i < packlen; i++) {
                        int tmp = tindex % ParseDatalen;
                        pack[i] = ParseData[tmp];
                        tindex++;
                    }
                    char crc16 = crc16(pack);
                    // For data_len 7 the frame is 8 bytes: the checksum covers indices 1 to 5 and
                    // must sit low byte at index 6, high byte at index 7.
                    if (pack[data_len] == (byte) (crc16 / 256) && pack[data_len - 1] == (byte) (crc16 % 256)) {
                        ParseLen -= packlen;
                        for (i = 0; i < packlen; i++) {
                            ParseBegin = ParseBegin % ParseDatalen;
                            ParseData[ParseBegin] = 0;
                            ParseBegin++;
                        }
                        return true;
                    }
                }
            }
            tmp_begin++;
        }
        return false;
    }

    public static char crc16_AA(byte[] data, int offset) {
        char crc = 0xdddd;
        char polynomial = 0x8408;

        int i;
        int j;
        int current;
        // The count is the length byte minus 2 and the sum starts at the length byte itself, so
        // the two checksum bytes are left out; a length byte of 2 yields 0.
        int length = (data[offset] & 0xff) - 2;
        if (length == 0)
            return 0;
        for (i = 0; i < length; i++) {
            current = data[i + offset] & 0xff;
            crc ^= current;
            for (j = 0; j < 8; j++) {
                if ((crc & 1) != 0)
                    crc = (char) ((crc >> 1) ^ polynomial);
                else
                    crc = (char) (crc >> 1);
            }
        }
        return crc;
    }

    public static char crc16(byte[] data) {
        return crc16_AA(data, 1);
    }

    protected void clearParse() {
        Arrays.fill(ParseData, (byte) 0);
        ParseBegin = 0;
        ParseLen = 0;
    }

    public abstract int Send(byte[] send);

    public abstract int Receive(byte[] recv);

    public abstract int close();

    public abstract void clearBuffer();

    public abstract int Send_Receive(RFdata rfdata);
}
