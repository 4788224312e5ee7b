/*
 * Prints how many whole minutes remain until the next midnight, measured from the current local
 * time.
 */
package com.talvatia.pay.kds;

import java.util.Calendar;

public class TimeCalculator {
    public static void main(String[] args) {
        Calendar currentTime = Calendar.getInstance();
        Calendar today2400 = Calendar.getInstance();
        // Hour 24 rolls over to 00:00 of the next day, so at 23:30 the difference is 30 minutes.
        today2400.set(Calendar.HOUR_OF_DAY, 24);
        today2400.set(Calendar.MINUTE, 0);
        today2400.set(Calendar.SECOND, 0);
        today2400.set(Calendar.MILLISECOND, 0);

        // 如果当前时间已晚于24:00，取明天的24:00
        if (currentTime.after(today2400)) {
            today2400.add(Calendar.DATE, 1);
        }

        long diff = today2400.getTimeInMillis() - currentTime.getTimeInMillis();
        // Integer division drops the remainder, so 90,500 ms prints 1 minute.
        long minutesLeft = diff / (60 * 1000);

        System.out.println("距离24:00还有 " + minutesLeft + " 分钟");
    }
}
