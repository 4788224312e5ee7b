/*
 * Single-method callback signalling that data should be reloaded.
 */
package com.talvatia.pay.kds.listener;

public interface OnRefreshDataListener {

    void onRefreshData();
}
