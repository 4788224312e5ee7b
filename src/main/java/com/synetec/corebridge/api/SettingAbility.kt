package com.synetec.corebridge.api

import android.content.ComponentName
import com.synetec.corebridge.aidl.setting.ColorTemperature
import com.synetec.corebridge.aidl.setting.NtpServerConfig
import com.synetec.corebridge.aidl.setting.TimeZoneInfo

/**
 * 设置相关功能接口
 * */
interface SettingAbility {
    /**
     * This callback reports the result of a network operation asynchronously, so the caller must
     * not assume the result is known when the triggering call returns. An implementation should
     * report each request only once, through either onSuccess or onFail.
     */
    interface NetworkCallback {
        /**
         * Called when the network operation has completed.
         */
        fun onSuccess()
        /**
         * The error is an integer code describing the failure. For a specific failure it should
         * match one of the codes in the Error object, so callers can compare it against those
         * constants.
         */
        fun onFail(error: Int)
    }

    /**
     * 设置系统语言环境。不能同时设置，否则可能出现语言不同步。
     *
     * @param languageCode 必填 语言英文小写 例如 "en"
     * @param countryCode 选填 国家英文大写 例如 "US"
     * @param script 选填 文字脚本 大写例如 "Hant"
     */
    fun setSystemLanguage(languageCode: String, countryCode: String?, script: String?)

    /**
     * 设置系统 ntp 地址
     *
     * @param ntpServerConfig NTP配置
     */
    fun setNtpServerConfig(ntpServerConfig: NtpServerConfig)

    /**
     * 设置系统时间
     *
     * @param dateTime 2024-01-01 01:01:01
     */
    fun setSystemTime(dateTime: String)

    /**
     * 设置系统自动对时开关
     *
     * @param enable Boolean 自动对时开关  如果原本开关开启且当前操作不生效会自动恢复打开开关
     */
    fun setAutoTimeEnable(enable: Boolean)

    /**
     * 获取系统支持的时区列表
     *
     * @return List<[TimeZoneInfo]> 支持的时区列表
     */
    fun getSystemSupportTimeZone(): List<TimeZoneInfo>

    /**
     * 按时区ID设置时区, 例如: "Asia/shanghai"
     *
     * @param timeZoneId String 时区ID
     */
    fun setTimeZone(timeZoneId: String)

    /**
     * 设置系统自动时区开关
     *
     * @param enable Boolean 自动时区开关 如果原本开关开启且当前操作不生效会自动恢复打开开关
     */
    fun setAutoTimeZoneEnable(enable: Boolean)

    /**
     * 关闭无线网络
     */
    fun disableWifi()

    /**
     * 启用无线网络
     */
    fun enableWifi()

    /**
     * 启用飞行模式
     */
    fun enableAirplaneMode()

    /**
     * 关闭飞行模式
     */
    fun disableAirplaneMode()

    /**
     * 启用Bind无障碍服务
     *
     * @param service ComponentName 组件名, ComponentName(packageName, "$packageName.AutoService")
     * @param enabled Boolean 开启、关闭, true: 表示要启动, false: 其它情况
     */
    fun setAccessibilityServiceEnabled(service: ComponentName, enabled: Boolean)

    /**
     * 清除锁屏密码
     */
    fun clearScreenLock()

    /**
     * 是否启用nfc功能
     *
     * @param enable 设置状态
     */
    fun setNFCEnable(enable: Boolean)

    /**
     * 获取nfc是否启用
     *
     * @return 获取状态
     */
    fun isNFCEnable(): Boolean

    /**
     * 恢复开机画面
     */
    fun resetBootAnimation()

    /**
     * 获取色温值
     *
     * @param displayId 屏幕类型 主屏：0，副屏：1，全部屏：2，待机屏：3
     * @return 当前屏幕色温
     */
    fun getColorTemperature(displayId: Int): ColorTemperature

    /**
     * 设置色温值
     *
     * @param displayId 屏幕类型 主屏：0，副屏：1，全部屏：2，待机屏：3
     * @param red 范围：0-1
     * @param green 范围：0-1
     * @param blue 范围：0-1
     */
    fun setColorTemperature(displayId: Int, red: Float, green: Float, blue: Float)

    /**
     * 恢复色温值
     *
     * @param displayId 屏幕类型 主屏：0，副屏：1，全部屏：2，待机屏：3
     */
    fun restoreColorTemperature(displayId: Int)

    /**
     * 获取r/g/b出厂色温值
     *
     * @param displayId 屏幕类型 主屏：0，副屏：1，全部屏：2，待机屏：3
     * @return 出厂色温
     */
    fun getFactoryColorTemperature(displayId: Int): ColorTemperature

    /**
     * 设置开机动画
     * 开机动画格式：zip
     *
     * @param zipPath 动画资源文件名称，服务会自动定向到真实的位置
     */
    fun setBootAnimation(zipPath: String)

    /**
     * 获取NTP数据
     *
     * @return NTP数据
     */
    fun getNtpServerConfig(): NtpServerConfig
}
