/*
 * Writes a log message to Android's Log in a single println call. At MAX_LEN or longer, the text
 * is walked in MAX_LEN-sized pieces plus a remainder, and these are appended back in order, so the
 * printed text equals the input.
 */
package com.talvatia.pay.kds.log;

import android.util.Log;

/**
 * 控制台日志输出器
 *
 */
public class HiConsolePrinter implements HiLogPrinter {

    @Override
    public void print(HiLogConfig config, int level, String tag, String printString) {
        int len = printString.length();
        // Example: a message 2.5 times MAX_LEN long gives countOfSub 2, and the remaining half is
        // added by the index check.
        int countOfSub = len / HiLogConfig.MAX_LEN;
        if (countOfSub > 0) {
            int index = 0;
            StringBuilder sub = new StringBuilder();
            for (int i = 0; i < countOfSub; i++) {
                sub.append(printString.substring(index, index + HiLogConfig.MAX_LEN));
                index = index + HiLogConfig.MAX_LEN;
            }
            if (index != len) {
                sub.append(printString.substring(index, len));
            }
            Log.println(level, tag, sub.toString());
        } else {
            Log.println(level, tag, printString);
        }
    }
}
