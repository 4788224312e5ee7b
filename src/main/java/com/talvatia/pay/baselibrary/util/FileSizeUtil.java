/*
 * Measures a file, or a whole directory tree, in bytes. It reports the size either as a double in
 * a chosen unit or as text with an automatically chosen unit. The public entry points catch any
 * exception, log it and treat the size as 0, while getFileSizes adds up getFileSize over every
 * nested file. Units are binary, so 1 KB is 1024 bytes.
 */
package com.talvatia.pay.baselibrary.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 文件工具类 支持文件大小的获取和自动计算
 */
public class FileSizeUtil {
    /**
     * 获取指定文件大小
     * {@code @param}  filePath 文件或者文件夹路径
     * {@code @param}  sizeType 需要的类型，如FileSizeUtil.SIZETYPE_B
     * {@code @return} 转换后保留两位小数的指定文件大小
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        // A path that does not exist is not a directory, so getFileSize creates an empty file
        // there and reports 0.
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return FormetFileSize(blockSize, sizeType);
    }

    /**
     * 获取指定文件大小
     * {@code @param}  file 文件或者文件夹
     * {@code @param}  sizeType 需要的类型，如FileSizeUtil.SIZETYPE_B
     * {@code @return} 转换后保留两位小数的指定文件大小
     */
    public static double getFileOrFilesSize(File file, int sizeType) {
        long blockSize = 0;
        try {
            // This overload skips null or missing files, so it creates nothing and reports 0 for
            // them.
            if (file != null && file.exists()) {
                if (file.isDirectory()) {
                    blockSize = getFileSizes(file);
                } else {
                    blockSize = getFileSize(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return FormetFileSize(blockSize, sizeType);
    }

    /**
     * 获取目录文件大小的单位自动换算
     * {@code @param}  filePath 绝对路径
     * {@code @return} 返回的文件大小
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return FormetFileSize(blockSize);
    }

    /**
     * 获取指定文件大小
     * {@code @param}  file 文件
     * {@code @return} 文件大小
     * {@code @throws} Exception
     */
    public static long getFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                // The size is the stream's available() count; try-with-resources closes the
                // stream.
                size = fis.available();
            }
        } else {
            // As a side effect, a missing file is created empty before 0 is returned.
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 获取指定文件夹
     * {@code @param} f 文件夹
     * {@code @return} 文件夹大小
     * {@code @throws} Exception
     */
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        // Recurses into subdirectories, and each regular file adds its getFileSize.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 转换文件大小，并自动换算
     * {@code @param} fileS 文件大小
     * {@code @return} 转换后保留两位小数的指定文件大小
     */
    private static String FormetFileSize(long fileS) {
        // Uses default-locale symbols, so the separator may be a comma. 1536 bytes is at least
        // 1024 and below 1048576 (1024²), so it becomes 1.5 and prints "1.50KB"; 500 bytes prints
        // "500.00B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero gets its own case because "#.00" would render it as ".00".
        if (fileS == 0) {
            fileSizeString = "0B";
        } else {
            if (fileS < 1024) {
                fileSizeString = df.format((double) fileS) + "B";
            } else if (fileS < 1048576) {
                fileSizeString = df.format((double) fileS / 1024) + "KB";
            } else if (fileS < 1073741824) {
                fileSizeString = df.format((double) fileS / 1048576) + "MB";
            } else {
                // Anything from 1024³ bytes up is shown in GB; there is no larger unit.
                fileSizeString = df.format((double) fileS / 1073741824) + "GB";
            }
        }
        return fileSizeString;
    }

    /**
     * Unit selectors for the sizeType argument; the values 1 to 4 pick the divisor in
     * FormetFileSize.
     */
    public final static int SIZETYPE_B = 1; //获取文件大小单位为B的double值
    public final static int SIZETYPE_KB = 2; //获取文件大小单位为KB的double值
    public final static int SIZETYPE_MB = 3; //获取文件大小单位为MB的double值
    public final static int SIZETYPE_GB = 4; //获取文件大小单位为GB的double值

    /**
     * 转换文件大小
     * {@code @param} fileS 文件大小
     * {@code @return} 转换后保留两位小数的指定文件大小
     */
    private static double FormetFileSize(long fileS, int sizeType) {
        // 固定使用 '.' 作为小数点，保证 Double.valueOf 可解析
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        // With SIZETYPE_KB, 1536 bytes formats as "1.50" and parses back to 1.5. This round trip
        // is what rounds the result to two decimals.
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
            // An unknown sizeType leaves the result at 0.
            default:
                break;
        }
        return fileSizeLong;
    }

}
