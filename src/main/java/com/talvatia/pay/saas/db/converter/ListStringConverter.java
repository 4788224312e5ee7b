/*
 * An ObjectBox property converter that writes a string list as JSON text through one shared Gson
 * instance and parses it back when an entity is loaded.
 */
package com.talvatia.pay.saas.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a List of strings as a JSON array, e.g. ["a","b"], so a query can match one quoted item.
 */
public class ListStringConverter implements PropertyConverter<List<String>, String> {

    private static final Gson GSON = new Gson();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // Null or empty stored text reads back as a new, mutable empty list, so entities never get
        // null from this converter.
        if (databaseValue == null || databaseValue.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            // Gson returns null for the text "null". That result, and any parse failure, fall back
            // to an empty list, so a bad row still loads instead of throwing.
            List<String> list = GSON.fromJson(databaseValue, new TypeToken<ArrayList<String>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // A null list is stored as null, but it reads back as an empty list, so the round trip
        // does not keep null.
        return entityProperty == null ? null : GSON.toJson(entityProperty);
    }
}
