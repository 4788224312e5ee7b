// Stand-in for the Sunmi cash box SDK (not served by Maven): the result callback of a cash drawer call.
package com.sunmi.cashbox.callback;

public interface ResultCallback {
    void onResult(String result);

    void onError(String result);
}
