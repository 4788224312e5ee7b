package com.synetec.corebridge.api

/**
 * 错误码
 */
object Error {
    /** 没有错误 */
    const val NONE = 0

    /** 参数错误 */
    const val ERROR_PARAM = 139

    /** 参数无效 */
    const val ERROR_PARAMETER_INVALID = 139

    /** 无卡 */
    const val ERROR_CARD_UNAVAILABLE = 0x3001

    /** 关闭通道出错 */
    const val ERROR_CLOSE_CHANNEL = 200

    /** 清除运营商信道号失败 */
    const val ERROR_CLEAR_OFFICIAL_CHANNEL = 201

    /** 卸载应用失败 */
    const val ERROR_FAILED_UNINSTALL_APP = 3211339

    /** 没有更新包，提供没有文件可升级 */
    const val ERROR_NO_FILE_UPDATE = 3145732

    /** 谷歌设备管理器禁止卸载 */
    const val ERROR_WARNING_DEVICE_POLICY_MANAGER = 3342337

    /** 卸载被UninstallProtect模块拦截 */
    const val ERROR_WARNING_UNINSTALL_PROTECT = 3342336

    /** 器件策略拦截 */
    const val ERROR_WARNING_OWNER_BLOCKED = 3342339

    /** 用户限制 */
    const val ERROR_WARNING_USER_RESTRICTED = 3342338

    /** 其他错误 */
    const val ERROR_OTHER = 0x6401

    /** 超时 */
    const val ERROR_TIMEOUT = 0x6403

    /** 设备未打开 */
    const val ERROR_DEVICE_NOT_OPENED = 0x6402

    /** 不支持 */
    const val ERROR_UNSUPPORTED = 0x6405

    /** 加载成功 */
    const val ERROR_LOAD_SUCCESS = 0x6406
}
