/*
 * An ObjectBox property converter that stores a HashMap from String to Integer as a JSON object,
 * using one shared Gson instance, and reads it back into a HashMap.
 */
package com.talvatia.pay.saas.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.HashMap;

/**
 * Stores a map of counts by key as a JSON object.
 */
public class MapStringConverter implements PropertyConverter<HashMap<String, Integer>, String> {

    private static final Gson GSON = new Gson();

    @Override
    public HashMap<String, Integer> convertToEntityProperty(String databaseValue) {
        // Null or empty stored text gives a new empty map instead of null.
        if (databaseValue == null || databaseValue.isEmpty()) {
            return new HashMap<>();
        }
        try {
            // The TypeToken keeps the generic types, so values come back as Integer. A value that
            // is not a whole number makes Gson throw, and the row then reads as an empty map.
            HashMap<String, Integer> map = GSON.fromJson(databaseValue, new TypeToken<HashMap<String, Integer>>() {
            }.getType());
            return map == null ? new HashMap<>() : map;
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    @Override
    public String convertToDatabaseValue(HashMap<String, Integer> entityProperty) {
        // Null is stored as null but reads back as an empty map.
        return entityProperty == null ? null : GSON.toJson(entityProperty);
    }
}
