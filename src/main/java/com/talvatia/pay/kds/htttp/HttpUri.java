/*
 * Names each server endpoint the app calls and pairs every constant with its request path. The
 * path is stored at construction and returned by toString, so a constant can be joined straight
 * into a URL string. Most paths end in ".action", but HEART_BEAT has no suffix and APP_LOG_UPLOAD
 * carries a "file/" sub-path, so callers cannot assume a fixed suffix or a flat path.
 */
package com.talvatia.pay.kds.htttp;

/**
 * api 接口
 */
public enum HttpUri {
    /**
     * 心跳
     */
    HEART_BEAT("heartbeat"),
    /**
     * kds 服务器信息
     */
    KDS_SERVER_INFO("kdsServerInfo.action"),
    /**
     * kds 推送信息处理
     */
    KDS_PUSH_MSG_HANDLE("kdsReceiveMsg.action"),

    /**
     * 打印日志
     */
    KDS_PRINT_LOG("printLog.action"),

    /**
     * 修改kds菜品状态
     */
    KDS_DISH_FINISH_STATE("updateKDSDishFinishState.action"),

    /**
     * kds线上服务器打印 lms打印
     */
    KDS_PRINT_TICKT("kdsPrintTickt.action"),

    /**
     * 修改kds批量菜品状态
     */
    BATCH_KDS_DISH_FINISH_STATE("updateBacthKDSDishFinishState.action"),

    /**
     * saas 订单信息
     */
    SAAS_ORDER_INFO("queryKDSOrderByNo.action"),
    /**
     * saas 完成该单全部菜品
     */
    SAAS_ORDER_COMPLETE("completeKDSOrder.action"),

    /**
     * lan-saas 订单信息
     */
    GET_KDS_ORDER_LIST("getKDSOrderList.action"),
    /**
     * saas 恢复该菜品 变更未制作
     */
    CANCEL_KDS_DISH_STATE("cancelKDSDishStatus.action"),
    /**
     * saas 修改订单状态 取消 催单
     */
    CHANGE_KDS_ORDER_STATE("changeKDSOrderState.action"),
    /**
     * saas 传菜 点击已传
     */
    NOTIFY("kdsNotify.action"),

    /**
     * saas 商品类别
     */
    LOAD_PRODUCT_TYPE("loadProductTypeList.action"),

    /**
     * saas 商品数据
     */
    LOAD_PRODUCT_DATA("loadProductList.action"),
    /**
     * 获取该商户支持的语种
     */
    LOAD_LANGUAGE_DATA("loadLanguageData.action"),
    /**
     * 称重 调菜品数量
     */
    WEIGHT_PRODUCT_CHANGE_COUNT("kdsChangeDishCount.action"),
    /**
     * 桌位状态列表
     */
    LAN_SAAS_HEAVY_QUERY_DESK_STATE("loadTableTermStateList.action"),

    /**
     * //更新KDS信息
     */
    KDS_UPDATE_KDS_INFO("updateKDSInfo.action"),

    /**
     * 查询
     */
    QUERY_STALL_LIST("queryStallList.action"),


    /******************************************************************************************************************** 基础设置接口 分割线*************************************************************************/
    /**
     * 基础参数
     */
    LOGIN_PARAM("fzgLoginParam.action"),
    /**
     * 获取密钥
     */
    GET_KEY("getTermKey.action"),

    /**
     * 登录参数
     */
    LOGIN("cashierLoginParam.action"),

    /**
     * mqtt 配置 连接
     */
    MQTT_CONFIG("getMqttAuthParams.action"),

    /**
     * 配置
     */
    SAAS_CONFIG("getSaasConfig.action"),

    /**
     * 菜品售罄
     */
    SELL_OUT("goodsSellOut.action"),

    /**
     * lms 设备信息
     */
    LOAD_KDS_DEVICE_INFO("getKdsDeviceInfo.action"),


    /**
     * 版本检查 / 升级
     */
    VERSION_CHECK("getLastVersion.action"),

    /**
     * 桌位区域列表
     */
    DESK_AREA_LIST("getShopAreaList.action"),
    /**
     * 桌位列表
     */
    DESK_INFO_LIST("getTableTermList.action"),


    /**
     * 商户信息
     */
    SHOP_SYNC_DATA("cashierSyncMerInfo.action"),

    /**
     * 上传日志
     */
    APP_LOG_UPLOAD("file/uploadCashierLogFile.action"),
    /**
     * mqtt更改消息状态
     */
    MQTT_UPDATE_MSG_STATE("updateReplyState.action"),
    /**
     * 设备信息
     */
    MQTT_UPLOAD_DEVICE_MONITOR("batchSaveCashierState.action");


    /**
     * Request path for the constant. It is set by the constructor, and because it has package
     * access it can be read directly as well as through toString.
     */
    String value;

    /**
     * Each constant receives its path once, when the enum class is initialized.
     */
    HttpUri(String value) {
        this.value = value;
    }

    /**
     * Overriding toString makes string concatenation yield the path instead of the constant's
     * name, so LOGIN prints as "cashierLoginParam.action" and not "LOGIN".
     */
    @Override
    public String toString() {
        // name() still returns the constant's name, so code that needs the path must use toString
        // or the field, not name().
        return value;
    }


}
