/*
 * Converts a List<Long> entity property to and from one String column for ObjectBox, handing both
 * directions to ArrayUtils and returning an empty list when a stored value cannot be read back.
 */
package com.talvatia.pay.saas.db.converter;

import com.talvatia.pay.baselibrary.util.ArrayUtils;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

public class ListLongConverter implements PropertyConverter<List<Long>, String> {


    @Override
    public List<Long> convertToEntityProperty(String databaseValue) {
        try {
            return ArrayUtils.stringToArray(databaseValue);
        }catch (Exception e){
            e.printStackTrace();
            return new ArrayList<>(0);
        }
    }

    @Override
    public String convertToDatabaseValue(List<Long> entityProperty) {
        return ArrayUtils.arrayToString(entityProperty);
    }
}
