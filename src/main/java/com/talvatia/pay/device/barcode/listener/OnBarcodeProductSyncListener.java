/*
 * Callbacks reporting a barcode product sync's start, per-product progress, and final success flag
 * with a message.
 */
package com.talvatia.pay.device.barcode.listener;

public interface OnBarcodeProductSyncListener {
    void onSyncBarcodeStart();

    void onSyncBarcodeProgress(float totalProgress, String currentProductCode, String currentProductName);

    void onSyncBarcodeEnd(boolean isSyncSuccess, String msg);

}
