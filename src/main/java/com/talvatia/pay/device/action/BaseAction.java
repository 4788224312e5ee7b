package com.talvatia.pay.device.action;

import com.talvatia.pay.device.constants.DeviceConnectType;

public interface BaseAction<Config, Callback> {
    /**
     * 设置配置
     * @param config
     */
    void setConfig(Config config);

    /**
     * 获取配置
     * @return
     */
    Config getConfig();

    /**
     * 设置Action 回调
     * @param callback
     */
    void setActionCallback(Callback callback);

    /**
     * 打开设备
     */
    void open();

    /**
     * 关闭设备
     */
    void close();
    /**
     * Whether the device can take work now; `WeightManager` only starts weighing when this is
     * true.
     */
    boolean isCanTask();
    DeviceConnectType getDeviceConnectType();
}
