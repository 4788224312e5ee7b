package com.talvatia.pay.device.utils;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * GB2312 zone-position codes (区位码), the way barcode scales take product names: four digits a
 * character; ASCII is taken as its full-width form.
 */
public class AreaCodeHelps {

    public static String strToAreaCode(String text) {
        if (text == null) {
            return "";
        }
        Charset gb2312 = Charset.forName("GB2312");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A space becomes the ideographic space, and printable ASCII becomes its full-width
            // form, e.g. 0x41 + 0xFEE0 = 0xFF21.
            if (c == ' ') {
                c = '\u3000';
            } else if (c > 0x20 && c < 0x7F) {
                c = (char) (c + 0xFEE0);
            }
            byte[] bytes = String.valueOf(c).getBytes(gb2312);
            // Characters GB2312 cannot encode as two bytes are skipped.
            if (bytes.length != 2) {
                continue;
            }
            // For example, bytes 0xB0 0xA1 give zone 16, position 1, written as "1601".
            int zone = (bytes[0] & 0xFF) - 0xA0;
            int pos = (bytes[1] & 0xFF) - 0xA0;
            sb.append(String.format(Locale.ROOT, "%02d%02d", zone, pos));
        }
        return sb.toString();
    }
}
