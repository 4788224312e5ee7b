// Stand-in for the Sunmi cash box SDK (not served by Maven): a cash drawer's adapter.
package com.sunmi.cashbox.adapter;

import com.sunmi.cashbox.callback.ResultCallback;

public interface CashBoxAdapter {
    void openCashBox(int onTime, int offTime, ResultCallback callback);

    String getAdapterName();
}
