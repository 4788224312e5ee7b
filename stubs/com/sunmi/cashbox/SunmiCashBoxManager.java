// Stand-in for the Sunmi cash box SDK (not served by Maven): no USB cash drawer on this machine, so there is no USB adapter.
package com.sunmi.cashbox;

import android.content.Context;

import com.sunmi.cashbox.adapter.CashBoxAdapter;

public class SunmiCashBoxManager {

    private static final SunmiCashBoxManager INSTANCE = new SunmiCashBoxManager();

    public static SunmiCashBoxManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null: no USB cash drawer here.
     */
    public CashBoxAdapter getUsbAdapter(Context context) {
        return null;
    }
}
