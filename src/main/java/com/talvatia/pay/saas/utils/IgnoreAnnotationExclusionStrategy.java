/*
 * Gson exclusion strategy that leaves out every class and every field carrying IgnoreAnnotation.
 */
package com.talvatia.pay.saas.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class IgnoreAnnotationExclusionStrategy implements ExclusionStrategy{
    /**
     * Skipping a class also excludes any field whose type is that class.
     */
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        //检查传入的类型是否贴在 @IgnoreAnnotation 注释上
        return clazz.getAnnotation(IgnoreAnnotation.class) != null;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        //过滤掉贴在 @IgnoreAnnotation 注释上的字段
        return f.getAnnotation(IgnoreAnnotation.class) != null;
    }
}
