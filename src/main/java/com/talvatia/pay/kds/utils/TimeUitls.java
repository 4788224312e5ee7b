/*
 * Converts a kitchen timestamp string into short display text: HH:mm for today, otherwise MM-dd
 * HH:mm.
 */
package com.talvatia.pay.kds.utils;

import android.text.TextUtils;

import com.talvatia.pay.saas.utils.DateUtil;

public class TimeUitls {

    public static String getKDSShowTm(String tm){
        try{
            if (!TextUtils.isEmpty(tm)){
                String newTime;
                // Length 11 is expanded by DateUtil, length 16 gets ":00" appended, and length 19
                // is used as is, so each becomes yyyy-MM-dd HH:mm:ss.
                if (tm.length()==(11)){
                    newTime = DateUtil.getYYYY_MM_dd_HHmmByMM_dd_HHmm(tm);
                }else if (tm.length()==(19)){
                    newTime = tm;
                }else if (tm.length()==(16)){
                    newTime = tm+":00";
                }else{
                    newTime = "";
                }
                if (DateUtil.isToday(newTime,"yyyy-MM-dd HH:mm:ss")){
                    return DateUtil.convertDate(newTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                }else {
                    return "" + DateUtil.convertDate(newTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Empty input, or any failure, returns the input unchanged.
        return tm;
    }
}
