package com.talvatia.pay.device.listener;

/**
 * Weight and status updates from the scale; only onWeightError has a default.
 */
public interface OnWeightCallback {

    /**
     * 电子称数据通知回调
     * @param isConnect 电子称是否已经连接
     * @param isZeroed 是否处于稳定状态
     * @param weight 电子称当前重量
     * @param unit 电子称当前重量单位
     * @param title 电子称当前显示文本
     */
    public void  onWeightNotify(boolean isConnect,String title,double weight,String unit , boolean isZeroed);

    /**
     * 电子称称重信息通知
     * @param isConnect
     * @param weight
     * @param sum
     */
    public void onS2DevideWeightInfoNotify(boolean isConnect,double weight,double sum,String unit, boolean isZeroed);

    /**
     * 电子称状态回调
     * @param isReady
     * @param isZeroed
     * @param isTared
     * @param isOver
     */
    public void  onS2DevideWeightStatus(boolean isReady, boolean isZeroed, boolean isTared, boolean isOver);

    /**
     * 电子称错误回调
     * @param errorMsg 错误信息
     */
    default void onWeightError(String errorMsg){}

    //称重设备是否可继续操作
    void isBlanceCanUse(boolean isActivation);

}
