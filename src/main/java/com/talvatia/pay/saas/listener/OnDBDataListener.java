package com.talvatia.pay.saas.listener;

/**
 * Result of a database call: whether it succeeded, and the stored or found data.
 */
public interface OnDBDataListener<T> {
    /**
     * One callback for both outcomes; check success before using data.
     */
    void onDbResult(boolean success, T data);
}
