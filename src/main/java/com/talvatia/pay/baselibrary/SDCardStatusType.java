package com.talvatia.pay.baselibrary;

/**
 * 检测磁盘的信息和存储空间
 */
public enum SDCardStatusType {
    // 总空间
    TOTAL,
    // 剩余空间
    AVAILABLE;
}
