package com.talvatia.pay.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request again when it fails to reach the server, up to maxRetry more times; the last
 * failure is passed on.
 */
public class RetryIntercepter implements Interceptor {

    private final int maxRetry;

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retryNum = 0;
        while (true) {
            try {
                // Only IOException is retried; an HTTP error status is a response and is returned
                // as is.
                return chain.proceed(request);
            } catch (IOException e) {
                // A cancelled call is not retried. With maxRetry 2, a request is tried at most 3
                // times.
                if (retryNum >= maxRetry || chain.call().isCanceled()) {
                    throw e;
                }
                retryNum++;
            }
        }
    }
}
