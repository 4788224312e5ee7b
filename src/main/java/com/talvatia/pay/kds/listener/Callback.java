/*
 * Generic result callback carrying a success flag, a message and a typed payload.
 */
package com.talvatia.pay.kds.listener;

public interface Callback<T> {

    void onCallback(boolean isSuccess, String message, T data);

}
