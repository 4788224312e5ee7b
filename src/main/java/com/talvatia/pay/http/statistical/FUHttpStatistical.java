/*
 * Records one line per completed HTTP request into a per-day log file under a fixed storage
 * directory, and packages the recent logs as a zip. init creates the data, zip and temp
 * directories, and loadAppInfo stores the identifiers that httpInfo stamps onto each record.
 * httpInfo drops offline, untagged and "__"-prefixed requests, classifies the outcome, and hands a
 * model to writeInfo. writeInfo lazily opens a writer on the day's file and flushes after every
 * line. resetData and the zip export both close that writer so the next write reopens the file;
 * after a reset the file is truncated instead of appended.
 */
package com.talvatia.pay.http.statistical;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.LogUtils;
import com.talvatia.pay.http.HttpStatus;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述： 每次http访问的统计信息数据
 */
public class FUHttpStatistical {

    /**
     * Created lazily by getInstance on first call and shared by every caller afterwards.
     */
    private static FUHttpStatistical instance;

    /**
     * Pattern for both the daily log name (yyyy-MM-dd.log) and the zip name (yyyy-MM-dd.zip), so
     * each calendar day maps to one log file.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private static final String BASE_PATH = "/sdcard/talvatia/ic/";
    private static final String LOG_WRITE_PATH = BASE_PATH + "data/";
    private static final String LOG_ZIP_PATH = BASE_PATH + "zip/";
    private static final String LOG_TEMP_PATH = BASE_PATH + "temp/";

    /**
     * Set by resetData and cleared by writeInfo once the file has been reopened in truncate mode.
     */
    private boolean reset = false;

    public static FUHttpStatistical getInstance() {
        if (instance == null) {
            instance = new FUHttpStatistical();
        }
        return instance;
    }

    /**
     * Writer and stream stay open between records; null means closed, and the next writeInfo call
     * reopens them.
     */
    private FileOutputStream fileOutputStream;

    private BufferedWriter bufferedWriter;

    /**
     * Filled by loadAppInfo and copied into every record; records written before that call carry
     * null here.
     */
    private String appSn;

    private String mchntCd;

    private String loginId;

    /**
     * mkdirs also creates missing parent directories; any failure is only printed, and the later
     * file operations then run against whatever exists.
     */
    public void init(Context context, boolean enableExport) {
        // 创建文件夹
        try {
            File fPath = new File(LOG_WRITE_PATH);
            if (!fPath.exists()) {
                fPath.mkdirs();
            }
            fPath = new File(LOG_ZIP_PATH);
            if (!fPath.exists()) {
                fPath.mkdirs();
            }
            fPath = new File(LOG_TEMP_PATH);
            if (!fPath.exists()) {
                fPath.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAppInfo(String appSn, String mchntCd, String loginId) {
        this.appSn = appSn;
        this.mchntCd = mchntCd;
        this.loginId = loginId;
    }

    /**
     * 网络请求返回数据
     *
     * @param isWifi     是否是wifi方式 true wifi ，false 网线
     * @param httpStatus 请求状态
     */
    public void httpInfo(boolean isWifi, HttpStatus httpStatus) {
        // 获取网络访问方式 1 wifi  2 网线
        int netType;
        // Encoded as 1 for wifi and 2 for cable.
        if (isWifi) {
            netType = 1;
        } else {
            netType = 2;
        }

        String httpAction = httpStatus.tag;
        // Checked in order: offline requests, then an empty tag, then a "__" prefix; any match
        // returns without writing.
        if (httpStatus.offlineRequest) {
            // 如果是离线请求，不写入数据
            return;
        }
        if (TextUtils.isEmpty(httpAction)) {
            // 请求标识为空，不写入数据
            return;
        }
        if (httpAction.startsWith("__")) {
            // 以"__"开头的请求，不做记录
            return;
        }

        long startTime = httpStatus.startTime;
        // The end time is taken here rather than from httpStatus, so time is measured up to this
        // call; a start of 1000 and an end of 1350 gives 350 ms.
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;

        // 访问状态 0 成功 1 失败 2 超时 3 返回码为-1

        int status;
        if (httpStatus.success) {
            // 成功
            status = 0;
        } else {
            // Timeout is tested before the code, so a timed-out request whose code is "-1" is
            // recorded as 2, not 3.
            if (httpStatus.isTimeOut()) {
                status = 2;
            } else if ("-1".equals(httpStatus.code)) {
                status = 3;
            } else {
                status = 1;
            }
        }

        FUStatisticalModel statisticalModel = new FUStatisticalModel();
        statisticalModel.setAppSp(appSn);
        statisticalModel.setMchntCd(mchntCd);
        statisticalModel.setLoginId(loginId);
        statisticalModel.setNetType(netType);
        statisticalModel.setHttpAction(httpAction);
        statisticalModel.setStartTime(startTime);
        statisticalModel.setEndTime(endTime);
        statisticalModel.setStatus(status);
        statisticalModel.setTimeCousuming(time);
        writeInfo(statisticalModel);
    }

    /**
     * 写入统计信息，传入null时仅打开（或重置）日志文件
     *
     * @param statisticalModel 统计数据
     */
    private synchronized void writeInfo(FUStatisticalModel statisticalModel) {
        // destory closes any open writer so that the block below reopens the file with append
        // disabled.
        if (reset) {
            destory();
        }
        // The file name is chosen when the writer opens, so writes keep going into that file until
        // something calls destory.
        if (bufferedWriter == null) {
            try {
                File file;
                file = new File(getLogPath());
                if (!file.exists()) {
                    file.createNewFile();
                }
                // false truncates the file, clearing the day's records; reset is cleared only
                // after the stream opens successfully.
                if (reset) {
                    fileOutputStream = new FileOutputStream(file, false);
                    reset = false;
                } else {
                    fileOutputStream = new FileOutputStream(file, true);
                }
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(
                        fileOutputStream));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null model only opens (or reopens) the file, which is how resetData truncates it
        // without writing a record.
        if (statisticalModel == null) {
            return;
        }
        try {
            // Flushing after every record puts each line on disk even if the writer is never
            // closed.
            bufferedWriter.write(statisticalModel.toString() + "\n");
            bufferedWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Truncates the current day's log right away through writeInfo's null-model path.
     */
    public void resetData() {
        this.reset = true;
        writeInfo(null);
    }

    /**
     * Each field is nulled after closing so writeInfo treats the writer as closed and opens a
     * fresh one.
     */
    public void destory() {
        if (bufferedWriter != null) {
            try {
                bufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            bufferedWriter = null;
        }
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            fileOutputStream = null;
        }
    }

    /**
     * 获取日志文件名称
     */
    public String getLogName() {
        // Reads the current date on every call, so the name changes at midnight.
        return sdf.format(new Date()) + ".log";
    }

    /**
     * 获取日志全路径
     */
    public String getLogPath() {
        return LOG_WRITE_PATH + getLogName();
    }

    /**
     * 将日志文件复制到临时目录并打包为zip，返回zip路径，失败返回null
     */
    public String logToZipPath() {
        String path;
        try {
            path = LOG_ZIP_PATH + sdf.format(new Date()) + ".zip";
            // Pruning comes first so only today's and yesterday's logs are copied; temp is emptied
            // so files left from an earlier export are not zipped.
            deleteOldLogs();
            deleteFile(LOG_ZIP_PATH);
            deleteFile(LOG_TEMP_PATH);
            copyLogFiles();
            // Compresses the whole temp directory into the day-named zip path.
            LogUtils.compress(LOG_TEMP_PATH, path);
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除老的日志，只保留今天和昨天的日志
     */
    private void deleteOldLogs() {
        try {
            // 关闭当前写入流，下次写入时重新打开当天的日志文件
            synchronized (this) {
                destory();
            }
            File path = new File(LOG_WRITE_PATH);
            String nowLogName = getLogName();
            // 获取昨天log名称
            Calendar c = Calendar.getInstance();
            // Calendar rolls across month and year boundaries, so on the first of a month this
            // yields the last day of the previous month.
            c.add(Calendar.DATE, -1);
            String preLogName = sdf.format(c.getTime()) + ".log";
            File[] files = path.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    String fileName = file.getName();
                    // Every file matching neither name is deleted, including files without the
                    // .log suffix.
                    if (!fileName.equals(nowLogName) && !fileName.equals(preLogName)) {
                        // 非当天log，且非昨天日志的log删除
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 清空zip目录，和temp目录
        deleteFile(LOG_ZIP_PATH);
        deleteFile(LOG_TEMP_PATH);
    }

    /**
     * 删除path目录下的文件，不删除文件夹本身
     */
    private void deleteFile(String path) {
        try {
            File fpath = new File(path);
            File[] files = fpath.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete();
                    } else if (file.isDirectory()) {
                        // Recursion empties subdirectories but leaves the directories themselves
                        // in place.
                        deleteFile(file.getPath());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void copyLogFiles() {
        File file = new File(LOG_WRITE_PATH);
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            File tempFile = new File(LOG_TEMP_PATH);
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }
            FileChannel read = null;
            FileChannel write = null;
            for (File f : files) {
                if (f.isFile()) {
                    try {
                        // Each file gets its own channels; transferFrom copies size bytes from
                        // position 0 into a same-named file under temp.
                        read = new FileInputStream(f).getChannel();
                        long size = read.size();
                        write = new FileOutputStream(new File(tempFile, f.getName()))
                                .getChannel();
                        write.transferFrom(read, 0, size);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            read.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            write.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

}
