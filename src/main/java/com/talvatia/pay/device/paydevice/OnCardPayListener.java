package com.talvatia.pay.device.paydevice;

/**
 * 卡支付监听器（厂商无关）
 */
public interface OnCardPayListener {
    /**
     * 支付结果回调
     * @param isSuccess 是否成功
     * @param reason 失败原因
     */
    void cardPayNotify(boolean isSuccess, String reason);

    /**
     * 等待支付中（例如等待刷卡）
     */
    void cardPayWaitPay();

    /**
     * 卡支付设备连接结果
     * @param isSuccess 是否成功
     * @param reason 失败原因
     */
    void cardPayOpenState(boolean isSuccess, String reason);

}
