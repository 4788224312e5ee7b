package com.talvatia.pay.device.listener;

/**
 * 简单Wi-Fi扫描监听接口
 * 功能：接收Wi-Fi配置信息扫描结果
 */
public interface OnScanListener {


    /**
     * Wi-Fi配置信息扫描回调
     * @param success     是否扫描成功
     * @param wifiJson    扫描到的Wi-Fi配置信息（JSON格式：{"SSID":"example-ssid","PWD":"example-password"}）
     */
    void onFUScanResult(boolean success, String wifiJson);

}
