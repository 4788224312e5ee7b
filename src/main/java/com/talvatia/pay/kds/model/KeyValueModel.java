package com.talvatia.pay.kds.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A key with its value, as offered in selection lists; two models are equal when key and value
 * are equal.
 */
public class KeyValueModel<T> implements Serializable {
    public String key;
    public T value;

    public KeyValueModel() {
    }

    public KeyValueModel(String key, T value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a subclass instance never equals a base one. Null key or value
        // is allowed and compares equal to null.
        if (o == null || getClass() != o.getClass()) return false;
        KeyValueModel<?> that = (KeyValueModel<?>) o;
        return Objects.equals(key, that.key) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal models land in one hash bucket.
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        return "KeyValueModel{key='" + key + "', value=" + value + '}';
    }
}
