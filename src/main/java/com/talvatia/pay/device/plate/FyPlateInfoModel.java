/*
 * Holds one plate's raw UUID bytes and, optionally, the product id read from it; getUUID and
 * toString render the bytes as a hex string, and toString prints only that hex string when no
 * product id is set.
 */
package com.talvatia.pay.device.plate;

import com.talvatia.pay.http.utils.Convert;

/**
 * 盘状态信息对象
 */
public class FyPlateInfoModel {

    public byte[] uuid;
    public String productId;

    public FyPlateInfoModel(byte[] uuid) {
        this.uuid = uuid;
    }

    public FyPlateInfoModel(byte[] uuid, String productId) {
        this.uuid = uuid;
        this.productId = productId;
    }

    @Override
    public String toString() {
        if (productId == null)
            return Convert.bytesToHexString(uuid);
        return "{" +
                "uuid='" + Convert.bytesToHexString(uuid) + '\'' +
                ", productId='" + productId + '\'' +
                '}';
    }

    public String getUUID() {
        return Convert.bytesToHexString(uuid);
    }
}
