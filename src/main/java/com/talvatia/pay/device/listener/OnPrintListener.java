package com.talvatia.pay.device.listener;

/**
 * Reports the print outcome for the action identified by actionId.
 */
public interface OnPrintListener {
    /**
     * 打印结果回调
     * @param actionId  操作ID
     * @param errorCode 错误码
     */
    void onPrintResult(int actionId, String errorCode);
}
