/*
 * Null-tolerant emptiness checks for collections and maps, so callers need no separate null test.
 */
package com.talvatia.saas.order.client.util;

import java.util.Collection;
import java.util.Map;

/**
 * 集合判空工具
 */
public class CollectionUtil {

    private CollectionUtil() {
    }

    /**
     * null 或无元素时为 true
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        // True only for a non-null collection with at least one element.
        return !isEmpty(collection);
    }

    /**
     * null 或无映射时为 true
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
