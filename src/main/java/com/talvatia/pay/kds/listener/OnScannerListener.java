/*
 * Single-method callback receiving a scan result as a string.
 */
package com.talvatia.pay.kds.listener;

public interface OnScannerListener {

    void onScannerResult(String result);
}
