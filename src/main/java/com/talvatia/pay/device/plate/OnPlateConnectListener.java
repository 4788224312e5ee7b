package com.talvatia.pay.device.plate;

/**
 * 盘服务连接监听器
 */
public abstract class OnPlateConnectListener {
    /**
     * 连接状态回调
     *
     * @param plateState 连接状态
     * @param desc       描述
     */
    public void onPlateConnect(PlateConst.PlateState plateState, String desc) {
    }
}
