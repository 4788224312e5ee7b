/*
 * ObjectBox entity that keeps one signature string per saved record, together with orderNo and
 * thirdOrderNo; getId hands signatureId to DBBaseModel as the record's id.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;

@Data
@Entity
public class OrderSignatureModel extends DBBaseModel {

    @Id
    private long signatureId;
    private long orderNo;
    private String thirdOrderNo = "";

    /*
     * txt签名
     * */
    private String signature = "";
    /**
     * Defaults to the construction time in milliseconds.
     */
    private long timeSpace = System.currentTimeMillis();

    @Override
    public long getId() {
        return signatureId;
    }
}
