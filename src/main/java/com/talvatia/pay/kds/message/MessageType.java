package com.talvatia.pay.kds.message;

/**
 * Integer codes for BaseMessage.what; keep each value unique.
 */
public interface MessageType {
    int UPDATE_DATA = 1;//数据更新完成 重新加载列表

    int SETTING_CONFIG_CHANGE = 2;//修改配置，刷新布局

    int REFESH = 3;//刷新

    int NETWORK_STATUS = 4;//网络状态变化
    int GET_ORDER_DATA = 5;
    int SAVE_DATA_SUCCESS=6;//修改或保存配置信息成功
    int MQTT_PRODUCT_SYNC = 7;//商品信息同步
    int STORE_INVAILED = 8;//绑定信息不正确
    int NOTICE_MSG = 9;//跑马灯信息
    int DIFF_TIME_LONG = 10;//手机时间偏差过大
}
