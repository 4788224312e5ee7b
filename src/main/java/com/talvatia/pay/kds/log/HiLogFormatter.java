/*
 * Turns a value of type T into a log string.
 */
package com.talvatia.pay.kds.log;

/**
 * 日志格式化器
 *
 */
public interface HiLogFormatter<T> {

    String format(T data);
}
