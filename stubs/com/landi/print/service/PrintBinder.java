// Stand-in for the Landi print service SDK (not served by Maven): binding the Landi print service, which this machine has not.
package com.landi.print.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class PrintBinder {

    public static boolean bindPrintService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return false;
    }

    public static void unBindService(Context context, ServiceConnection connection) {
    }
}
