package com.talvatia.pay.device.utils;

/**
 * Text measures for printer lines: a character outside the single-byte range takes two columns.
 */
public class StringUtils {

    private static int charLength(char c) {
        // Everything at or above 0x80 counts as two columns, accented Latin letters included;
        // every measure in this class goes through this rule, so the measures agree.
        return c < 0x80 ? 1 : 2;
    }

    /**
     * Columns the text takes on a printer line.
     */
    public static int getStringLength(String text) {
        if (text == null) {
            return 0;
        }
        int len = 0;
        for (int i = 0; i < text.length(); i++) {
            len += charLength(text.charAt(i));
        }
        return len;
    }

    /**
     * Number of single-column characters in the text.
     */
    public static int getStringENCount(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (charLength(text.charAt(i)) == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Lines the text takes in a cell lineWidth columns wide, breaking before a character that
     * would cross the edge (at least 1).
     */
    public static int getRowNum(String text, int lineWidth) {
        if (text == null || text.isEmpty() || lineWidth <= 0) {
            return 1;
        }
        int rows = 1;
        int used = 0;
        for (int i = 0; i < text.length(); i++) {
            int len = charLength(text.charAt(i));
            // A character that would cross the edge starts the next row and is counted there. For
            // example, "ab中" at width 3 gives 2 rows, because 中 would need columns 3 and 4.
            if (used + len > lineWidth) {
                rows++;
                used = 0;
            }
            used += len;
        }
        return rows;
    }

    /**
     * The characters of text that lie between the columns start (inclusive) and end (exclusive).
     */
    public static String getSubString(String text, int start, int end) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        for (int i = 0; i < text.length() && pos < end; i++) {
            char c = text.charAt(i);
            // A character is kept if it starts at or after start and before end. A two-column
            // character starting at end - 1 is kept whole even though it spills past end.
            if (pos >= start) {
                sb.append(c);
            }
            pos += charLength(c);
        }
        return sb.toString();
    }

    public static String bytesToHexString(byte[] bytes) {
        return ByteUtil.bytes2HexStr(bytes);
    }
}
