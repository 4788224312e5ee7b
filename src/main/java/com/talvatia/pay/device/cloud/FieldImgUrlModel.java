/*
 * Image field whose string data is an image URL, typed FIELD_TYPE_IMG_URL.
 */
package com.talvatia.pay.device.cloud;

public class FieldImgUrlModel extends FieldBaseModel<String>{

    @Override
    public int getDataType() {
        return PrintConst.FieldType.FIELD_TYPE_IMG_URL;
    }
}
