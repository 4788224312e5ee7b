package com.talvatia.pay.http;

/**
 * Progress (0-100) and result of a HttpManager download.
 */
public interface OnDownloadListener {

    void onDownloadStart();

    void onDownloadProgress(int progress);

    void onDownloadCallback(boolean success, String msg);
}
