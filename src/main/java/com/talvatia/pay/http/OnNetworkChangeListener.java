package com.talvatia.pay.http;

/**
 * Listener for connectivity changes, offline-only errors, and the end of each request.
 */
public interface OnNetworkChangeListener {
    /**
     * 当前存在网络状态变化
     *
     * @param online 是否在线
     * @param direct ，检测到网络变化了，需要直接走新的请求
     */
     void onNetworkChange(boolean online, boolean direct);

    /**
     * 离线状态不支持功能
     */
    void onOfflineError(boolean toast, boolean showDialog);

    /**
     * 请求结束
     */
    void httpResponse(HttpStatus status);

    void onNetworkHttpWifi(boolean isWifi);
    /**
     * 网络状态变化
     * @param online 是否在线
     */
    void onNetworkEthChange(boolean online);
}
