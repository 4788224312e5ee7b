/*
 * Collects storage and RAM figures and turns them into percentages and a low-space flag.
 * getStorageMemory gathers data-directory and external-storage sizes through getSdInfo and RAM
 * through getAvailableMemory, then derives each rate with getPercent. One shared instance is
 * handed out by getInstance, and it holds no mutable state between calls.
 */
package com.talvatia.pay.baselibrary;

import android.app.ActivityManager;
import android.content.Context;

import com.talvatia.pay.baselibrary.bean.SDCardInfoBean;
import com.talvatia.pay.baselibrary.bean.StorageMemoryUseInfoBean;
import com.talvatia.pay.baselibrary.util.SDCardUtil;

import java.math.BigDecimal;

/**
 *
 * 资源检测信息 SD卡大小 手机运行内存大小等
 *
 */
public class ResourceDetectionToolManager{
     private final String TAG = getClass().getName();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static ResourceDetectionToolManager resourceDetectionToolManager;
    /**
     * 500 × 1024 × 1024 = 524,288,000 bytes; the product is computed as an int and still fits
     * below 2^31.
     */
    public static final  long MIN_STORE_SIZE = 1024 * 1024 * 500; // 剩余存储空间最少500M

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static ResourceDetectionToolManager getInstance() {
        if (resourceDetectionToolManager == null) {
            synchronized (ResourceDetectionToolManager.class) {
                if (resourceDetectionToolManager == null) {
                    resourceDetectionToolManager = new ResourceDetectionToolManager();
                }
            }
        }
        return resourceDetectionToolManager;
    }

    /***
     *
     * 获取sdcard信息
     * @return
     */
    public SDCardInfoBean getSdInfo() {
        // Each size comes from SDCardUtil for the given SDCardStatusType; the comments below mark
        // the external figures as bytes.
        SDCardInfoBean sdCardInfoBean = new SDCardInfoBean();
        //data目录占用系统空间大小数值
        sdCardInfoBean.dataTotalSize = SDCardUtil.getDataDirectorySize(SDCardStatusType.TOTAL);
        // data 目录剩余空间大小
        sdCardInfoBean.dataAvailableSize = SDCardUtil.getDataDirectorySize(SDCardStatusType.AVAILABLE);
        // sdcard 总空间 单位byte
        sdCardInfoBean.externalSDTotalSize = SDCardUtil.getSDExternalSize(SDCardStatusType.TOTAL);
        // sdcard 剩余空间 单位byte
        sdCardInfoBean.externalSDAvailableSize = SDCardUtil.getSDExternalSize(SDCardStatusType.AVAILABLE);
        return sdCardInfoBean;
    }

    /***
     *
     * 运行内存
     */
    public ActivityManager.MemoryInfo getAvailableMemory(Context context) {
        // Needs a non-null context. getMemoryInfo fills mi in place, and its availMem and totalMem
        // are in bytes.
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi;
    }



    /***
     *
     * 获取手机存储相关信息
     * @param context
     * @return
     */
    public StorageMemoryUseInfoBean getStorageMemory(Context context){
        StorageMemoryUseInfoBean storageMemoryUseInfoBean = new StorageMemoryUseInfoBean();
        try{
            SDCardInfoBean sdCardInfoBean = getSdInfo();
           ActivityManager.MemoryInfo memoryInfo = getAvailableMemory(context);
            storageMemoryUseInfoBean.availMem = memoryInfo.availMem;
            storageMemoryUseInfoBean.totalMem = memoryInfo.totalMem;
            // Each rate is the available amount as a share of the total, because getPercent
            // receives available first; 2 GB free of 8 GB gives "25%".
            storageMemoryUseInfoBean.ramUseRate = getPercent(memoryInfo.availMem,memoryInfo.totalMem)+"%";

            storageMemoryUseInfoBean.dataAvailableSize = sdCardInfoBean.dataAvailableSize;
            storageMemoryUseInfoBean.dataTotalSize = sdCardInfoBean.dataTotalSize;
            storageMemoryUseInfoBean.dataUseRate  = getPercent(sdCardInfoBean.dataAvailableSize,sdCardInfoBean.dataTotalSize)+"%";
            storageMemoryUseInfoBean.externalSDAvailableSize = sdCardInfoBean.externalSDAvailableSize;
            storageMemoryUseInfoBean.externalSDTotalSize = sdCardInfoBean.externalSDTotalSize;
            storageMemoryUseInfoBean.sdUseRate = getPercent(sdCardInfoBean.externalSDAvailableSize,sdCardInfoBean.externalSDTotalSize)+"%";
            // True when free space in the data directory is at least MIN_STORE_SIZE; external
            // storage plays no part in this flag.
            storageMemoryUseInfoBean.isVaildStore = storageMemoryUseInfoBean.dataAvailableSize>=MIN_STORE_SIZE;


            return storageMemoryUseInfoBean;
        }catch (Exception e){
            e.printStackTrace();
       }
        // Any exception, such as a null context, makes the whole result null rather than a partly
        // filled bean.
        return null;
    }




    /**
     * Rounds mineSize/totalSize half-up to two decimals before multiplying by 100, so the result
     * is a whole percent: 3 of 8 gives 0.375, then 0.38, then 38. A total of 0 returns 0, which
     * avoids dividing by zero.
     */
    public long  getPercent(long mineSize ,long totalSize){
        if(totalSize==0)
            return 0;
        BigDecimal avaBigDecimal = new BigDecimal(mineSize);
        BigDecimal totalBigDecimal = new BigDecimal(totalSize);
        BigDecimal bigDecimal = avaBigDecimal.divide(totalBigDecimal,2,BigDecimal.ROUND_HALF_UP);
        bigDecimal = bigDecimal.multiply(new BigDecimal(100));
        return bigDecimal.longValue();
    }



}
