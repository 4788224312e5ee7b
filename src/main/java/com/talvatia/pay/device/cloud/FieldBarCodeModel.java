/*
 * Barcode field of the cloud job; the constructor and getDataType both report FIELD_TYPE_BARCODE.
 */
package com.talvatia.pay.device.cloud;

public class FieldBarCodeModel extends FieldBaseModel<String>{

    public FieldBarCodeModel() {
        this.dataType = PrintConst.FieldType.FIELD_TYPE_BARCODE;
    }

    @Override
    public int getDataType() {
        return PrintConst.FieldType.FIELD_TYPE_BARCODE;
    }
}
