/*
 * Renders stack frames as a tree-drawn text block for log output.
 */
package com.talvatia.pay.kds.log;

/**
 * 日志堆栈格式化器
 *
 */
public class HiStackTraceFormatter implements HiLogFormatter<StackTraceElement[]> {
    @Override
    public String format(StackTraceElement[] elements) {
        StringBuilder builder = new StringBuilder(128);//初始容量128，StringBuilder有一套自动扩容机制
        // Null or empty input returns null, not an empty string.
        if (elements == null || elements.length == 0) {
            return null;
        } else if (elements.length == 1) {
            return "\t\u2500 " + elements[0].toString();
        } else {
            // Several frames give a header line, then one line per frame; the last uses a corner
            // glyph and has no trailing newline, so three frames give four lines.
            for (int i = 0, len = elements.length; i < len; i++) {
                if (i == 0) {
                    builder.append("stackTrace: " + " \n");
                }
                if (i != len - 1) {
                    builder.append("\t\u251C ").append(elements[i].toString()).append("\n");
                } else {
                    builder.append("\t\u2514 ").append(elements[i].toString());
                }
            }
        }
        return builder.toString();
    }
}
