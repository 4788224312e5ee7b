/*
 * Outputs one message for a given level and tag, with the log config.
 */
package com.talvatia.pay.kds.log;

/**
 * 日志打印器
 *
 */
public interface HiLogPrinter {

    void print(HiLogConfig config, int level, String tag, String msg);
}
