/*
 * Base for HTTP result callbacks: subclasses must implement onResponse, while the start and parse
 * hooks do nothing by default.
 */
package com.talvatia.pay.http;

public abstract class HttpCallback<T> {

    private static final String TAG = "HttpCallback";

    public HttpCallback() {
    }

    public void onHttpStart() {

    }

    public abstract void onResponse(HttpStatus<T> result);

    public void onParseRspData(HttpStatus result) {
        // 默认空实现
    }


}
