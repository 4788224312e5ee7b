/*
 * Multi-column text field holding one string per column, typed FIELD_TYPE_TEXT_LIST.
 */
package com.talvatia.pay.device.cloud;

import java.util.Arrays;
import java.util.List;

public class FieldTextListModel extends FieldBaseModel<List<String>>{

    @Override
    public int getDataType() {
        return PrintConst.FieldType.FIELD_TYPE_TEXT_LIST;
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the given array; a null array stays null.
     */
    public void setData(String[] texts) {
        setData(texts == null ? null : Arrays.asList(texts));
    }
}
