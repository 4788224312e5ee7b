/*
 * Reports a DownloadManager.DownloadBean's lifecycle: start, progress as bytes so far against a
 * total, then end with a success flag and error text.
 */
package com.talvatia.pay.kds.listener;

import com.talvatia.pay.kds.manager.DownloadManager;

public interface OnDownloadListener {

    void onDownloadStart(DownloadManager.DownloadBean download);

    void onDownloadEnd(DownloadManager.DownloadBean download, boolean isSuccess, String err);

    void onDownloadProgress(DownloadManager.DownloadBean download, long soFarBytes, long totalBytes);


}
