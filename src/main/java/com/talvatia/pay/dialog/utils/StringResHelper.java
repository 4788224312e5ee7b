/*
 * Holds a static Resources reference set by init, so code without a Context can look up strings,
 * colors and arrays.
 */
package com.talvatia.pay.dialog.utils;

import android.content.res.Resources;

public class StringResHelper {
    static Resources resources;
    public static void init(Resources resources){
        StringResHelper.resources=resources;
        resources.updateConfiguration(resources.getConfiguration(),resources.getDisplayMetrics());

    }

    /**
     * Returns an empty string without a lookup when init has not run or the ID is not positive.
     */
    public static String getString(int id){
        return  (resources!=null&&id>0)?resources.getString(id):"";
    }
    public static String getString(int id,Object... args){
        return (resources!=null&&id>0)?resources.getString(id,args):"";
    }
    /**
     * Unlike the string getters, these two check nothing first, so init must have run before they
     * are called.
     */
    public static int getColor(int id){
        return resources.getColor(id);
    }
    public static String[] getStringArray(int id){
        return resources.getStringArray(id);
    }
}
