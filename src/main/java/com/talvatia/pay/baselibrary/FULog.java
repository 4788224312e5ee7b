/*
 * Sets up XLog to write dated log files to a directory on external storage, prunes old files, and
 * packs log directories into zip archives for export. init takes effect once per process, because
 * the configuration field guards it. It fixes the file-name prefix, the write directory and how
 * many days to keep, and every later path and name check reads those statics, so init should run
 * first. Pruning keeps action.log plus one file per kept day and empties the temp and zip folders.
 * logToZipPath prunes, copies the write directory into temp, then compresses temp. writeActionLog
 * appends to action.log, which day-based pruning keeps.
 */
package com.talvatia.pay.baselibrary;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.LogUtils;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.PatternFlattener;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.talvatia.pay.baselibrary.util.FileSizeUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日志打印集中管理类
 */
public class FULog {
    /**
     * Non-null once init has run; its null check is what makes init a one-time call.
     */
    private static LogConfiguration configuration;
    // 默认保留5天日志
    private static int logDayCount = 5;
    private final static String ACTION_FILE = "action.log";
    private static final String BASE_PATH = "/sdcard/talvatia/xlog/";
    /**
     * init reassigns this to BASE_PATH plus the prefix when one is given, so prefix kds writes to
     * /sdcard/talvatia/xlog/kds/.
     */
    private static String LOG_WRITE_PATH = BASE_PATH + "log/";
    private static final String LOG_TEMP_PATH = BASE_PATH + "temp/";
    private static final String LOG_ZIP_PATH = BASE_PATH + "zip/";

    public static final String ZLOG_BASE_PATH = "/sdcard/talvatia/zlog/";
    private static final String ZLOG_ZIP_PATH = "/sdcard/talvatia/zlog_zip/";
    /**
     * Day format shared by getLogName, pruning and the zip names. Pruning matches files by this
     * date, so the date part written by MyDateFileNameGenerator must follow the same pattern for
     * current files to be kept.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Empty, or the init prefix plus an underscore such as kds_; it is put in front of every dated
     * log name.
     */
    private static String File_PREFIX = "";
    public static final String File_PREFIX_KDS = "kds";

    public static void init(Context context, boolean debug) {
        init(context, debug, "");
    }

    public static void init(Context context, boolean debug, String logFileNamePrefix) {
        if (configuration == null) {
            // Only the exact prefix kds lowers retention to two days.
            if (File_PREFIX_KDS.equals(logFileNamePrefix)) {
                // 如果是kds 则只保留两天日志 重要行为日志 action.log 始终保留
                logDayCount = 2;
            }
            if (!TextUtils.isEmpty(logFileNamePrefix))
                File_PREFIX = logFileNamePrefix + "_";
            configuration = new LogConfiguration.Builder()
                    .logLevel(LogLevel.ALL)
                    .tag("FUSaas")
                    .build();
            // 有前缀时日志写入以前缀命名的目录
            if (!TextUtils.isEmpty(logFileNamePrefix)) {
                LOG_WRITE_PATH = BASE_PATH + logFileNamePrefix + "/";
            }
            // Files go to LOG_WRITE_PATH as set just above, so the directory change must come
            // before this builder.
            FilePrinter filePrinter = new FilePrinter                 // Printer that print the log to the file system.
                    .Builder(LOG_WRITE_PATH)             // Specify the path to save log file
                    .fileNameGenerator(new MyDateFileNameGenerator())
                    .backupStrategy(new NeverBackupStrategy())
                    .flattener(new PatternFlattener("{d yyyy-MM-dd HH:mm:ss.SSS} {l} / {t}：{m}"))
                    .build();
            new AndroidPrinter();
            XLog.init(
                    configuration,                                     // Specify configuration
                    filePrinter                                        // Printer that print the log to the file system
            );
            // Prunes at start-up using the retention chosen above.
            deleteOldLogs(false);
        }
    }

    public static void clearCache() {
        deleteOldLogs(false);
    }

    public static void deleteOtherDayLog() {
        // A count of 1 keeps only today's file and action.log.
        deleteOldLogs(false, 1);
    }

    public static void deleteAllLog() {
        deleteOldLogs(true);
    }

    public static String getLogName() {
        // Prefix, day and .log, e.g. kds_<yyyy-MM-dd>.log, the same shape MyDateFileNameGenerator
        // writes.
        return File_PREFIX + sdf.format(new Date()) + ".log";
    }

    public static String getLogPath() {
        return LOG_WRITE_PATH + getLogName();
    }

    /**
     * Returns the zip path, or null if any step throws. Pruning first also empties temp and zip,
     * so the archive holds only the files copied now. A second export on the same day reuses the
     * same zip name.
     */
    public static String logToZipPath() {
        try {
            String zipName = LOG_ZIP_PATH + sdf.format(new Date()) + ".zip";
            //每次导出之前必须清理一次打印日志
            clearCache();
            copyLogFiles();
            LogUtils.compress(LOG_TEMP_PATH, zipName);
            return zipName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 行为日志，以追加方式写入 action.log
     */
    public static void writeActionLog(String text) {
        // The write directory is not created here, and action.log sits beside the dated logs. text
        // is written exactly as given, so callers add their own line breaks.
        String dirpath = LOG_WRITE_PATH + ACTION_FILE;
        File file = new File(dirpath);
        OutputStreamWriter out = null;
        BufferedWriter bw = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            out = new OutputStreamWriter(
                    new FileOutputStream(file, true), "UTF-8");
            bw = new BufferedWriter(out);
            bw.write(text);
            bw.flush();
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses the whole zlog directory into a zip named by day, creating the zip folder first,
     * and returns null on failure. Unlike logToZipPath, nothing is pruned or copied first.
     */
    public static String zLogToZipPath() {
        try {
            File parentFile = new File(ZLOG_ZIP_PATH);
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            String zipName = ZLOG_ZIP_PATH + sdf.format(new Date()) + ".zip";
            LogUtils.compress(ZLOG_BASE_PATH, zipName);
            return zipName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void deleteOldLogs(boolean isDelectAll) {
        deleteOldLogs(isDelectAll, logDayCount);
    }

    /**
     * Builds a keep list of action.log plus the names for today and the previous logDayCount-1
     * days; with 5, that is today back to four days ago. Every other entry in the write directory
     * is deleted, and isDelectAll deletes everything. With a kds prefix, a kept file whose size at
     * FileSizeUtil size type 3 exceeds 150 (the log message calls it megabytes) is deleted as
     * well. A count of 0 keeps only action.log.
     */
    private static void deleteOldLogs(boolean isDelectAll, int logDayCount) {
        try {
            File logDirs = new File(LOG_WRITE_PATH);
            List<String> deleteFiles = new ArrayList<>(logDayCount + 2);
            deleteFiles.add(ACTION_FILE);
            for (int i = 0; i < logDayCount; i++) {
                Calendar cal = Calendar.getInstance();
                // i = 0 stands for today, and each later i steps back one more day.
                if (i > 0) cal.add(Calendar.DATE, -i);
                Date time = cal.getTime();
                String logFileName = File_PREFIX + sdf.format(time) + ".log";
                deleteFiles.add(logFileName);
            }
            XLog.d("保留日志的数量=" + logDayCount + " " + deleteFiles);
            File[] logs = logDirs.listFiles();
            if (logs != null && logs.length > 0) {
                for (File f : logs) {
                    if (isDelectAll) {
                        f.delete();
                    } else {
                        if (!deleteFiles.contains(f.getName())) {
                            f.delete();
                        } else {
                            // 如果是kds则限制150M
                            if (File_PREFIX.contains(File_PREFIX_KDS)) {
                                double fileSize = FileSizeUtil.getFileOrFilesSize(f, 3);
                                if (fileSize > 150) {
                                    f.delete();
                                    XLog.d("大于150m 删除日志文件" + f.getName());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when the listing above throws, so export leftovers are always cleared.
        deleteFile(LOG_ZIP_PATH);
        deleteFile(LOG_TEMP_PATH);
    }

    /**
     * Wraps the date name from XLog with the prefix and .log, so written files carry the names
     * that pruning looks for.
     */
    private static class MyDateFileNameGenerator extends DateFileNameGenerator {
        @Override
        public String generateFileName(int logLevel, long timestamp) {
            return File_PREFIX + super.generateFileName(logLevel, timestamp) + ".log";
        }
    }

    /**
     * Copies each regular file in the write directory into temp under the same name, overwriting
     * older copies. A failure on one file is printed and the loop moves on to the next.
     */
    private static void copyLogFiles() {
        File logDirs = new File(LOG_WRITE_PATH);
        File[] logs = logDirs.listFiles();
        if (logs != null && logs.length > 0) {
            FileChannel fi = null;
            FileChannel fo = null;
            File file1 = new File(LOG_TEMP_PATH);
            if (!file1.exists()) {
                file1.mkdirs();
            }
            for (File s : logs) {
                if (!s.isFile())
                    continue;
                try {
                    fi = new FileInputStream(s).getChannel();
                    long size = fi.size();
                    fo = new FileOutputStream(new File(file1, s.getName())).getChannel();
                    // Copies the whole source, from position 0 up to its size at this moment.
                    fo.transferFrom(fi, 0, size);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    try {
                        fi.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        fo.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Deletes files recursively below ZIP_PATH but leaves every directory in place, including
     * ZIP_PATH itself.
     */
    private static void deleteFile(String ZIP_PATH) {
        try {
            File[] logs = new File(ZIP_PATH).listFiles();
            if (logs != null && logs.length > 0) {
                for (File file : logs) {
                    if (file.isFile()) {
                        file.delete();
                    } else if (file.isDirectory()) {
                        deleteFile(file.getPath());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 除当天外其他保留日期日志的大小之和
     */
    public static double getOtherDayLogSize() {
        // Sums the sizes, at FileSizeUtil size type 3, of the kept day files other than today's;
        // action.log is not counted. With 5 kept days, this covers one to four days ago, which is
        // exactly what deleteOtherDayLog would remove.
        double size = 0;
        try {
            File logDirs = new File(LOG_WRITE_PATH);
            List<String> deleteFiles = new ArrayList<>(logDayCount);
            for (int i = 0; i < logDayCount; i++) {
                if (i != 0) {
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DATE, -i);
                    Date time = cal.getTime();
                    String logFileName = File_PREFIX + sdf.format(time) + ".log";
                    deleteFiles.add(logFileName);
                }
            }
            XLog.d("getOtherDayLogSize 保留日志的数量=" + logDayCount + " " + deleteFiles);
            File[] logs = logDirs.listFiles();
            if (logs != null && logs.length > 0) {
                for (File f : logs) {
                    // 只统计 其他日志
                    if (deleteFiles.contains(f.getName()))
                        size += FileSizeUtil.getFileOrFilesSize(f, 3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
