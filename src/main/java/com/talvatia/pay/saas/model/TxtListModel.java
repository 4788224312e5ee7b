/*
 * Describes one row of a text list, with a type constant saying which of its public fields are
 * filled. Each static factory creates a row, sets the fields that layout uses and sets its type:
 * title rows are bold titles, info rows hold text in value, left-right rows use title and value,
 * three-column rows add center, and TXT_LIST_TYPE_C4 rows use the values array with info. The
 * fields stay public and mutable after creation.
 */
package com.talvatia.pay.saas.model;

public class TxtListModel {
    /**
     * Which of these are set depends on type; fields a factory does not set stay null.
     */
    public CharSequence title, value, info, center;
    public CharSequence[] values;
    public String key;
    public boolean isBold;
    public int type;

    public static final int TXT_LIST_TYPE_TITLE = 0;
    public static final int TXT_LIST_TYPE_LEFT_RIGHT = 1;
    public static final int TXT_LIST_TYPE_INFO = 2;
    /**
     * Set to 5, one above the largest type constant (TXT_LIST_TYPE_C4 = 4).
     */
    public static final int TXT_LIST_MAX = 5;
    public static final int TXT_LIST_TYPE_C3 = 3;
    public static final int TXT_LIST_TYPE_C4 = 4;

    public static TxtListModel newTitleModel(String title) {
        TxtListModel model = new TxtListModel();
        model.title = title;
        model.isBold = true;
        model.type = TxtListModel.TXT_LIST_TYPE_TITLE;
        return model;
    }

    public static TxtListModel newInfoModel(String info) {
        TxtListModel model = new TxtListModel();
        // Info rows keep their text in value, not in the info field.
        model.value = info;
        model.isBold = false;
        model.type = TxtListModel.TXT_LIST_TYPE_INFO;
        return model;
    }

    public static TxtListModel newLeftRightModel(CharSequence left, CharSequence right, boolean isBold) {
        TxtListModel model = new TxtListModel();
        model.title = left;
        model.value = right;
        model.isBold = isBold;
        model.type = TxtListModel.TXT_LIST_TYPE_LEFT_RIGHT;
        return model;
    }

    /**
     * 三列显示
     */
    public static TxtListModel newLeftCenterRightModel(CharSequence title, String center, CharSequence value, boolean isBold) {
        TxtListModel model = new TxtListModel();
        model.title = title;
        model.value = value;
        model.center = center;
        model.isBold = isBold;
        model.type = TxtListModel.TXT_LIST_TYPE_C3;
        return model;
    }

    /**
     * 多列显示，附带说明信息
     */
    public static TxtListModel newValuesModel(CharSequence[] values, CharSequence info) {
        // isBold is not set here, so it keeps its default of false.
        TxtListModel model = new TxtListModel();
        model.values = values;
        model.info = info;
        model.type = TxtListModel.TXT_LIST_TYPE_C4;
        return model;
    }
}
