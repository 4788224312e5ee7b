package com.synetec.corebridge.api

import android.content.Intent
import android.os.Bundle
import com.synetec.corebridge.aidl.app.AppSource
import com.synetec.corebridge.aidl.app.RunningProcessInfo

/**
 * App管理能力接口
 *
 * 返回的 Bundle键值对说明
 *         packageName: App包名
 *         certList: App的证书MD5列表
 */
interface AppAbility {
    /**
     * app是否在卸载黑名单列表中
     */
    fun isAppInUninstallableAppList(packageName: String): Boolean

    /**
     * 获取App源，返回列表和 packageNames 一一对应
     *
     * @param appType 应用类型 0:三方应用，1: 系统应用，2：所有应用
     * @param packageNames 待查询应用列表
     * @return List<AppSource> App源
     */
    fun getInstallsSource(appType: Int, packageNames: List<String>): List<AppSource>

    /**
     * 查询所有运行中进程
     *
     * @return List<RunningProcessInfo>
     */
    fun getRunningProcessInfo(): List<RunningProcessInfo>

    /**
     * 安装App
     *
     * @param apkPath App的真实路径
     * @param listener 安装结果回调，[InstallListener] class
     */
    fun installApp(apkPath: String, listener: InstallListener)

    /**
     * 卸载App
     *
     * @param packageName App包名
     * @param listener 卸载结果回调，[InstallListener] class
     */
    fun uninstallApp(packageName: String, listener: InstallListener)

    /**
     * 设置安装应用黑名单
     */
    @Deprecated("")
    fun setInstallAppBlackList(appList: List<String>)

    /**
     * 启动App，startServices
     *
     * @param packageName 包名
     * @param className 类名
     */
    fun startService(packageName: String, className: String)

    /**
     * 启动App，startActivity
     */
    fun startActivity(intent: Intent, bundle: Bundle? = null)

    /**
     * 禁止第三方应用，启动、后台保活
     */
    fun setKeepAliveAppList(appList: List<String>?)

    /**
     * app是否在禁止第三方应用，启动、后台保活列表中
     */
    fun isAppInKeepAliveList(packageName: String): Boolean

    /**
     * 获取App是否允许禁止侧载
     */
    fun isAllowAppInstallFromOtherSources(): Boolean

    /**
     * 是否允许某些应用安装来自其他应用来源的应用
     */
    fun allowAppInstallFromOtherSources(allow: Boolean)

    /**
     * 设置禁止卸载某些应用
     * @param appList 包名
     */
    fun setUninstallableAppList(appList: List<String>)

    /**
     * 获取禁止卸载某些应用列表内容
     * @return List<String>
     */
    fun getUninstallableAppList(): List<String>

    /**
     * 设置限制自升级应用列表
     *
     * @param apps Bundle 限制自升级入参数组,证书MD5列表 {appName, certList}
     */
    fun setRestrictSelfUpdateApps(apps: List<Bundle>)

    /**
     * 获取限制自升级应用列表
     *
     * @return List<Bundle> 限制自升级应用的App证书MD5列表
     */
    fun getRestrictSelfUpdateApps(): List<Bundle>

    /**
     * 设置应用白名单，禁用白名单外的App安装和卸载
     *
     * @param apps Bundle 白名单入参,证书MD5列表
     */
    fun setAllowInstallApps(apps: List<Bundle>)

    /**
     * 获取应用白名单
     *
     * @return List<Bundle> 应用白名单的App证书MD5列表
     */
    fun getAllowInstallApps(): List<Bundle>

    /**
     * 获取错误安装的App黑名单
     *
     * @return List<Bundle> 应用黑名单的App证书MD5列表
     */
    fun getRestrictInstallApps(): List<Bundle>

    /**
     * 设置安装App黑名单
     *
     * @param apps Bundle 黑名单入参,证书MD5列表
     */
    fun setRestrictInstallApps(apps: List<Bundle>)


    /**
     * 获取应用白名单是否开启
     *
     * @return Boolean 应用白名单是否开启
     */
    fun isAllowInstallListEnabled(): Boolean

    /**
     * 设置应用白名单是否开启
     *
     * @param enable Boolean 应用白名单是否开启
     */
    fun setAllowInstallListEnabled(enable: Boolean)


    /**
     * 设置官方发布源白名单
     *
     * @param sources List<Bundle> 官方发布源白名单列表
     */
    fun setOfficialInstallSources(sources: List<Bundle>)

    /**
     * 获取官方发布源白名单
     *
     * @return List<Bundle> 官方发布源白名单列表
     */
    fun getOfficialInstallSources(): List<Bundle>

    /**
     * 获取已安装的应用列表
     *
     * @param appType Int
     * @return List<String> 应用包名
     */
    fun getInstalledApps(appType: Int): List<String>

    /**
     * 获取最近运行的任务栈
     *
     * @param maxNum Int  查询最大值
     * @return List<String> 应用包名
     */
    fun getRunningTasks(maxNum: Int): List<String>

    /**
     * 注册APP任务栈变化的监听器
     *
     * @param listener [TaskStackListener]
     */
    fun registerTaskStackListener(listener: TaskStackListener)
}
