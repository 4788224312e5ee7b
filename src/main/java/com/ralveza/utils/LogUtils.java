/*
 * Static logging helper: each one-letter level method can print through Android's Log and append a
 * tab-separated line to a per-day file, gated by the independent public flags isDeBug and isWrite.
 * log maps the int level constants onto those methods, and the Throwable overloads first turn a
 * stack trace into text. write, read and delete each resolve today's file through FileUtils, so
 * they only touch the current day's file.
 */
package com.ralveza.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;

/**
 * 日志工具类
 * 提供可配置的日志开关：总开关、文件写入开关
 * 支持多级别日志输出
 * 支持文件写入输出
 * 支持异常转字符串输出
 */
public class LogUtils {

    //是否启用日志打印
    public static boolean isDeBug = true;
    //是否将日志写入到文件
    public static boolean isWrite = true;

    //文件目录路径
    private static final String DIRPATH = "/log/dsp";

    //日志文件名称
    private static final String LOGNAME = "log.txt";

    // 日志的输出格式
    private static final String INFORMAT1 = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * Names the log file by day, so entries from one day share a file and the next day starts a
     * new one.
     */
    private static final String INFORMAT2 = "yyyy-MM-dd";

    //错误
    public static final int ERROR = 1;
    //警告
    public static final int WARN = 2;
    //信息
    public static final int INFO = 3;
    //调试
    public static final int DEBUG = 4;
    //细节
    public static final int VERBOSE = 5;

    public static void log(String tag, Throwable throwable, int level) {
        String message = exToString(throwable);
        log(tag, message, level);
    }

    /**
     * 输出指定等级的信息到文件和控制台（Android.util.Log）中
     *
     * @param tag 标签
     * @param msg 信息
     * @param lvl 日志输出级别
     */
    public static void log(String tag, String msg, int lvl) {
        // Levels outside 1 to 5, such as 0 or 6, match no case and are dropped without any output.
        switch (lvl) {
            case VERBOSE:
                v(tag, msg);
                break;
            case DEBUG:
                d(tag, msg);
                break;
            case INFO:
                i(tag, msg);
                break;
            case WARN:
                w(tag, msg);
                break;
            case ERROR:
                e(tag, msg);
                break;
        }
    }

    /**
     * 最低级别Vervbose
     */
    public static void v(String tag, String msg) {
        // Console and file output are checked separately, so with isDeBug false a message is still
        // written to the file while isWrite is true.
        if (isDeBug) {
            Log.v(tag, msg);
        }
        if (isWrite) {
            write(tag, "V", msg);
        }
    }

    /**
     * 较低级别的Debug（相关调试信息）
     */
    public static void d(String tag, String msg) {
        if (isDeBug) {
            Log.d(tag, msg);
        }
        if (isWrite) {
            write(tag, "D", msg);
        }
    }

    /**
     * 普通级别的info（关键信息）
     */
    public static void i(String tag, String msg) {
        if (isDeBug) {
            Log.i(tag, msg);
        }
        if (isWrite) {
            write(tag, "I", msg);
        }
    }

    /**
     * 较高级别的warm（可能有问题）
     */
    public static void w(String tag, String msg) {
        if (isDeBug) {
            Log.w(tag, msg);
        }
        if (isWrite) {
            write(tag, "W", msg);
        }
    }

    /**
     * 最高级别的error（严重问题）
     */
    public static void e(String tag, String msg) {
        if (isDeBug) {
            Log.e(tag, msg);
        }
        if (isWrite) {
            write(tag, "E", msg);
        }
    }

    /**
     * 将指定格式信息捕获到文件中
     *
     * @param lvl 日志等级：E、W、I、D、V、T
     * @param tag 标签
     * @param msg 信息
     */
    public static void write(String tag, String lvl, String msg) {
        // An empty path means no usable file, and the entry is dropped without error.
        String logpath = FileUtils.createMkdirsAndFiles(DIRPATH, DateFormat.format(INFORMAT2, System.currentTimeMillis()) + ".log");
        if (TextUtils.isEmpty(logpath)) {
            return;
        }
        // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, from being
        // shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(INFORMAT1);
        String date = format.format(System.currentTimeMillis());
        // 构造输出格式信息
        String curDebugInfo = date + "\t" + lvl + "\t" + tag + "\t-->\t" + msg;
        // 构造广播Intent（未发送）
        Intent intent = new Intent("LOG_TEXT_ACTION");
        intent.putExtra("LOG_TEXT_EXTRA", curDebugInfo);
        // Each stored line reads timestamp, level letter, tag, an arrow and the message, separated
        // by tabs.
        FileUtils.write2File(logpath, curDebugInfo, true);
    }

    /**
     * 读取文件中的信息
     */
    public static String read() {
        // Only the current day's file is read; entries from earlier days are not included.
        String logpath = FileUtils.createMkdirsAndFiles(DIRPATH, DateFormat.format(INFORMAT2, System.currentTimeMillis()) + ".log");
        if (TextUtils.isEmpty(logpath)) {
            return "";
        }
        return FileUtils.readFromFile(logpath);
    }

    /**
     * 删除记录信息
     */
    public static void delete() {
        String logpath = FileUtils.createMkdirsAndFiles(DIRPATH, DateFormat.format(INFORMAT2, System.currentTimeMillis()) + ".log");
        if (TextUtils.isEmpty(logpath)) {
            return;
        }
        FileUtils.deleteFile(logpath);
    }

    /**
     * 将异常信息写入文件
     */
    public static void write(String tag, Throwable throwable) {
        // Goes straight to the file under level letter T, ignoring isWrite and isDeBug, so it
        // records even when file logging is switched off.
        String msg = exToString(throwable);
        write(tag, "T", msg);
    }

    /**
     * 获取异常信息
     */
    private static String exToString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // printStackTrace writes the exception, its frames and any causes; closing the PrintWriter
        // flushes them into the StringWriter before toString reads the text.
        throwable.printStackTrace(printWriter);
        printWriter.close();
        return stringWriter.toString();
    }
}
