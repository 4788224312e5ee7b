/*
 * Field holding Base64 gzip label command data, typed FIELD_TYPE_IMG_HEX.
 */
package com.talvatia.pay.device.cloud;

public class FieldImgHexModel extends FieldBaseModel<String>{

    @Override
    public int getDataType() {
        return PrintConst.FieldType.FIELD_TYPE_IMG_HEX;
    }
}
