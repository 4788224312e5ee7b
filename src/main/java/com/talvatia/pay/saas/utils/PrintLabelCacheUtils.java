/*
 * Caches label bitmaps as gzip-compressed WebP files named after an id with a .gz suffix, in the
 * directory returned by SqliteProductManager's getCacheImagePath. Saves and deletes run on one
 * single-thread executor, in submission order and off the caller's thread. Loading runs on the
 * caller's thread, so it can miss a file a queued save has not yet written. An empty id or cache
 * path makes each method do nothing or return null, and I/O errors are logged, not thrown. Save
 * takes a productId string and delete takes long ids, so they meet only when the id text matches.
 */
package com.talvatia.pay.saas.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.manager.SqliteProductManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class PrintLabelCacheUtils {

    /**
     * One worker thread for every save and delete, so a delete queued after a save for the same id
     * runs after that save finishes.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Suffix appended to the id to form each cache file name.
     */
    private static String FIlE_END_TAG = ".gz";

    /**
     * 将bitmap 进行压缩成一个gz压缩包
     */
    public static void saveLabelBitmap(Bitmap bitmap, String productId) {
        // Checked on the caller's thread before queuing, so empty input never creates a task.
        if (bitmap == null || TextUtils.isEmpty(productId)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // 二进制 gz压缩包
                String cacheImagePath = SqliteProductManager.getInstance().getCacheImagePath();
                if (TextUtils.isEmpty(cacheImagePath)) {
                    return;
                }
                FileOutputStream fileOutputStream = null;
                try {
                    ByteArrayOutputStream bitmapOutputStream = new ByteArrayOutputStream();
                    // 压缩成 二进制图片
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, bitmapOutputStream);
                    bitmapOutputStream.flush();
                    // bitmap 变成 gz压缩包进行保存
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                    gzipOutputStream.write(bitmapOutputStream.toByteArray());
                    // close finishes the gzip stream and writes its trailer; taking the bytes
                    // before it would give an incomplete archive that loadBitmapByFile could not
                    // decompress.
                    gzipOutputStream.close();
                    byte[] gzipByteArray = byteArrayOutputStream.toByteArray();

                    // With productId "42" the file is <cache path>/42.gz.
                    String filePath = cacheImagePath + File.separator + productId + FIlE_END_TAG;
                    File file = new File(filePath);
                    if(!file.exists()){
                        file.createNewFile();
                    }
                    // FileOutputStream truncates an existing file, so a newer label replaces the
                    // old one.
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(gzipByteArray);
                    fileOutputStream.flush();
                } catch (Exception e) {
                    // Any failure, including a missing cache directory, is only logged, and the
                    // task ends without a file.
                    XLog.d("PrintLabelCacheUtilssaveLabelBitmap :  " + e);
                }finally {
                    if(fileOutputStream != null){
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }


    /**
     * 根据商品id读取出gz压缩的标签图片，然后生成获取对应的 bitmap
     */
    public static Bitmap loadBitmapByFile(String sku) {
        if (TextUtils.isEmpty(sku)) {
            return null;
        }
        String cacheImagePath = SqliteProductManager.getInstance().getCacheImagePath();
        if(TextUtils.isEmpty(cacheImagePath)){
            return null;
        }
        // The file name must match what saveLabelBitmap used, so sku must be the same text as the
        // productId passed when saving.
        String filePath = cacheImagePath + File.separator + sku + FIlE_END_TAG;
        FileInputStream fileInputStream = null;
        GZIPInputStream gzipInputStream = null;
        try {
            // A missing file throws here and ends in null below, so "not cached" and "unreadable"
            // look the same to the caller.
            fileInputStream = new FileInputStream(filePath);
            gzipInputStream = new GZIPInputStream(fileInputStream);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Decompresses in 1 KB chunks into memory until the end of the stream.
            while ((len = gzipInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            byte[] decompressedByteArray = byteArrayOutputStream.toByteArray();
            // decodeByteArray returns null when the bytes are not a decodable image.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decompressedByteArray, 0, decompressedByteArray.length);
            return bitmap;
        } catch (Exception e) {
            XLog.d("PrintLabelCacheUtils loadBitmapByFile: " + e);
            return null;
        } finally {
            if (gzipInputStream != null) {
                try {
                    gzipInputStream.close();
                } catch (IOException e) {
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 删除指定商品id对应的label缓存文件
     */
    public static void deleteFile(final long[] productIds) {
        // A null or empty array returns before anything is queued.
        if(productIds == null || productIds.length == 0) return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String cacheImagePath = SqliteProductManager.getInstance().getCacheImagePath();
                    if (TextUtils.isEmpty(cacheImagePath)) {
                        XLog.d("PrintLabelCacheUtils  deleteFile: cacheImagePath is empty, skip.");
                        return;
                    }
                    File baseFile = new File(cacheImagePath);
                    // If the cache directory is missing, the whole batch is skipped.
                    if (!baseFile.exists() || !baseFile.isDirectory()) {
                        XLog.d("PrintLabelCacheUtils   deleteFile: dir not exists " + cacheImagePath);
                        return;
                    }
                    for (long productId : productIds) {
                        // Negative ids are skipped; any other id maps to its file, e.g. 42 deletes
                        // 42.gz, and ids with no file are passed over.
                        if(productId < 0) continue;
                        File targetFile = new File(cacheImagePath + File.separator + productId + FIlE_END_TAG);
                        if (targetFile.exists() && targetFile.isFile()) {
                            targetFile.delete();
                        }
                    }
                } catch (Exception e) {
                    XLog.d("PrintLabelCacheUtils  deleteFile:  " + e);
                }
            }
        });
    }
}
