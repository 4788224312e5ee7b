/*
 * Describes a keyed entry at a numbered level. Its display name is either looked up through
 * I18nUtils from a resource id or passed in directly, and parentKey points to another entry's key.
 * toString returns the name. descResId is set afterwards through a chaining setter.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.translate.I18nUtils;

public class DataLevelModel {

    private String key;
    private String name = "";
    private String parentKey = "";
    private int level = 0;

    public DataLevelModel(int nameId, String key, int level) {
        this.key = key;
        // The name is resolved once, here, and is not looked up again afterwards.
        this.name = I18nUtils.getString(nameId);
        this.nameId = nameId;
        this.level = level;
    }

    public DataLevelModel(int nameId, String key, String parentKey, int level) {
        this.key = key;
        this.nameId = nameId;
        this.name = I18nUtils.getString(nameId);
        this.parentKey = parentKey;
        this.level = level;
    }

    /**
     * This constructor takes the name as text, so nameId keeps its default of -1.
     */
    public DataLevelModel(String name, String key, String parentKey, int level) {
        this.key = key;
        this.name = name;
        this.parentKey = parentKey;
        this.level = level;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getNameId() {
        return nameId;
    }

    public String getParentKey() {
        return parentKey;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * descResId defaults to 0 until setDescResId is called. nameId defaults to -1, which remains
     * when the string-name constructor is used.
     */
    private int descResId = 0;
    private int nameId = -1;

    public int getDescResId() {
        return descResId;
    }

    /**
     * Returns this so the call can be chained onto a constructor.
     */
    public DataLevelModel setDescResId(int descResId) {
        this.descResId = descResId;
        return this;
    }
}
