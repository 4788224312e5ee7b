package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Key-value cache row: a serialized object stored under a string key.
 */
@Entity
public class Cache {

    /**
     * Assignable id: the caller sets mId before put, because ObjectBox does not generate it.
     */
    @Id(assignable = true)
    public long mId;

    public String key;

    public byte[] data;

    public String getKey() {
        return key;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
