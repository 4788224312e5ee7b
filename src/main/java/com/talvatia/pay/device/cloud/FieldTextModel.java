/*
 * Single-line text field holding one string, typed FIELD_TYPE_TEXT.
 */
package com.talvatia.pay.device.cloud;

public class FieldTextModel extends FieldBaseModel<String>{

    @Override
    public int getDataType() {
        return PrintConst.FieldType.FIELD_TYPE_TEXT;
    }
}
