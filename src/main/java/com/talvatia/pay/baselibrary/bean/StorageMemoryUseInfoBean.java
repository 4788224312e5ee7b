/*
 * Adds usage-rate strings and available and total memory figures to the inherited storage sizes,
 * and prints all of them in toString.
 */
package com.talvatia.pay.baselibrary.bean;

/**
 * 手机内存使用率
 */

public class StorageMemoryUseInfoBean extends SDCardInfoBean {
     public String dataUseRate;//内部存储使用率
     public String sdUseRate;//sd卡使用率
     public long availMem; // 剩余内存
     public long totalMem; // 总内存
     public String ramUseRate;// 运行内存使用率
     /**
      * Defaults to true; toString leaves it out.
      */
     public boolean isVaildStore = true;

    @Override
    public String toString() {
        // Prints this class's own fields first, then the four inherited size fields.
        return "StorageMemoryUseInfoBean{" +
                "dataUseRate='" + dataUseRate + '\'' +
                ", sdUseRate='" + sdUseRate + '\'' +
                ", availMem=" + availMem +
                ", totalMem=" + totalMem +
                ", ramUseRate='" + ramUseRate + '\'' +
                ", dataTotalSize=" + dataTotalSize +
                ", dataAvailableSize=" + dataAvailableSize +
                ", externalSDTotalSize=" + externalSDTotalSize +
                ", externalSDAvailableSize=" + externalSDAvailableSize +
                '}';
    }
}
