/*
 * Receives an action's result code and message, and the outcome of an open attempt.
 */
package com.talvatia.pay.device.listener;

public interface OnActionCallback {
    void onActionResult(int code, String msg);

    void onOpenResult(boolean result, String errMsg);
}
