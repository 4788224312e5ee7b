package com.talvatia.pay.saas.db.converter;

import com.talvatia.pay.baselibrary.util.ArrayUtils;

import io.objectbox.converter.PropertyConverter;

import java.util.HashSet;

/**
 * Stores a set of ids as a comma-separated string, the format ListLongConverter uses.
 */
public class SetLongConverter implements PropertyConverter<HashSet<Long>, String> {

    @Override
    public HashSet<Long> convertToEntityProperty(String databaseValue) {
        // Duplicate ids in the stored string collapse to one, and their order is not kept.
        return new HashSet<>(ArrayUtils.stringToArray(databaseValue));
    }

    @Override
    public String convertToDatabaseValue(HashSet<Long> entityProperty) {
        // A null set stays null in the database.
        return entityProperty == null ? null : ArrayUtils.arrayToString(entityProperty);
    }
}
