/*
 * Reports total or available bytes for the internal data partition and for primary external
 * storage. Each figure is the block count times the block size from StatFs.
 */
package com.talvatia.pay.baselibrary.util;

import android.os.Environment;
import android.os.StatFs;

import com.talvatia.pay.baselibrary.SDCardStatusType;

import java.io.File;

/**
 * SDCard的简单封装
 */
public class SDCardUtil {


    /**
     * 判断SDCard是否存在【当没有外挂SD卡时，内置ROM也被识别为存在sd卡】
     */
    public static boolean isSDCardEnable() {
        // True only when the state is exactly MEDIA_MOUNTED, so a read-only mount counts as
        // absent.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);


    }


    /**
     * 获取机身内存大小
     */
    public static long getDataDirectorySize(SDCardStatusType type) {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long size = 0;
        // Any type other than TOTAL, null included, gives available blocks.
        if (type == SDCardStatusType.TOTAL) {
            size = stat.getBlockCountLong();
        } else {
            size = stat.getAvailableBlocksLong();
        }
        // 1,000,000 blocks of 4096 bytes gives 4,096,000,000 bytes; the multiplication is done in
        // longs.
        return size * blockSize;
    }

    /**
     * 获取SDCard存储空间的信息  【若是机身内存也会被识别成sd卡的话，是获取机身存储空间容量】
     */
    public static long getSDExternalSize(SDCardStatusType type) {
        long size = 0;
        if (isSDCardEnable()) {
            // 取得SD卡文件路径
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // 获取单个数据块的大小(Byte)
            long blockSize = stat.getBlockSizeLong();
            if (type == SDCardStatusType.TOTAL) {
                // 获取所有数据块数
                size = stat.getBlockCountLong() * blockSize;
            } else {
                // 空闲的数据块的数量
                size = stat.getAvailableBlocksLong() * blockSize;
            }
        } else {
            // -1 marks unmounted storage, which keeps it apart from a mounted volume with 0 free
            // bytes.
            return -1;
        }
        return size;
    }





}
