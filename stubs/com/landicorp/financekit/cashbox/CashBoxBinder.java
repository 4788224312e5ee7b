// Stand-in for the Landi cash box SDK (not served by Maven): binding the cash box service, which this machine has not.
package com.landicorp.financekit.cashbox;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class CashBoxBinder {

    public static boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return false;
    }

    public static void unBindService(Context context, ServiceConnection connection) {
    }
}
