package com.talvatia.pay.device.utils;

import java.nio.charset.Charset;

/**
 * TSPL label commands are text; label printers read them in GB18030 (GBK) for Chinese names.
 */
public class TSCCmdHelp {

    public static byte[] printString(String cmd) {
        if (cmd == null) {
            return new byte[0];
        }
        // GB18030 encodes ASCII as single bytes, so the command keywords reach the printer
        // unchanged.
        return cmd.getBytes(Charset.forName("GB18030"));
    }
}
