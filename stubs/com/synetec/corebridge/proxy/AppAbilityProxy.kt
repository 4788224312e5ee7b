// Stand-in for the Synetec CoreBridge SDK (not served by Maven): the app management ability. No CoreBridge service hands one out here; every call fails.
package com.synetec.corebridge.proxy

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.synetec.corebridge.aidl.app.AppSource
import com.synetec.corebridge.aidl.app.RunningProcessInfo
import com.synetec.corebridge.api.AppAbility
import com.synetec.corebridge.api.ApplicationException
import com.synetec.corebridge.api.InstallListener
import com.synetec.corebridge.api.TaskStackListener

class AppAbilityProxy(remote: IBinder) : AppAbility {

    private fun absent(): Nothing = throw ApplicationException("No app ability here")

    override fun isAppInUninstallableAppList(packageName: String): Boolean = absent()
    override fun getInstallsSource(appType: Int, packageNames: List<String>): List<AppSource> = absent()
    override fun getRunningProcessInfo(): List<RunningProcessInfo> = absent()
    override fun installApp(apkPath: String, listener: InstallListener) = absent()
    override fun uninstallApp(packageName: String, listener: InstallListener) = absent()
    @Deprecated("")
    override fun setInstallAppBlackList(appList: List<String>) = absent()
    override fun startService(packageName: String, className: String) = absent()
    override fun startActivity(intent: Intent, bundle: Bundle?) = absent()
    override fun setKeepAliveAppList(appList: List<String>?) = absent()
    override fun isAppInKeepAliveList(packageName: String): Boolean = absent()
    override fun isAllowAppInstallFromOtherSources(): Boolean = absent()
    override fun allowAppInstallFromOtherSources(allow: Boolean) = absent()
    override fun setUninstallableAppList(appList: List<String>) = absent()
    override fun getUninstallableAppList(): List<String> = absent()
    override fun setRestrictSelfUpdateApps(apps: List<Bundle>) = absent()
    override fun getRestrictSelfUpdateApps(): List<Bundle> = absent()
    override fun setAllowInstallApps(apps: List<Bundle>) = absent()
    override fun getAllowInstallApps(): List<Bundle> = absent()
    override fun getRestrictInstallApps(): List<Bundle> = absent()
    override fun setRestrictInstallApps(apps: List<Bundle>) = absent()
    override fun isAllowInstallListEnabled(): Boolean = absent()
    override fun setAllowInstallListEnabled(enable: Boolean) = absent()
    override fun setOfficialInstallSources(sources: List<Bundle>) = absent()
    override fun getOfficialInstallSources(): List<Bundle> = absent()
    override fun getInstalledApps(appType: Int): List<String> = absent()
    override fun getRunningTasks(maxNum: Int): List<String> = absent()
    override fun registerTaskStackListener(listener: TaskStackListener) = absent()
}
