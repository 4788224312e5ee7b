/*
 * Plain holder of total and available sizes for internal data and external storage.
 */
package com.talvatia.pay.baselibrary.bean;

/**
 * SD卡信息实体类
 */
public class SDCardInfoBean {

    public long dataTotalSize;
    public long dataAvailableSize;
    public long externalSDTotalSize;
    public long externalSDAvailableSize;
}
