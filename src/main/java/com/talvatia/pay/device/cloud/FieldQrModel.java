/*
 * QR code field whose string data is the encoded content, typed FIELD_TYPE_QR.
 */
package com.talvatia.pay.device.cloud;

public class FieldQrModel extends FieldBaseModel<String>{

    @Override
    public int getDataType() {
        return PrintConst.FieldType.FIELD_TYPE_QR;
    }
}
