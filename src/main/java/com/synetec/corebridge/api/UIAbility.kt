/*
 * Declares system UI controls: the notification panel and its expansion, system pop-ups and menus,
 * screen timeout, alert dialogs, the default launcher, and per-display size and density. The
 * custom alert dialog reports presses through the nested ButtonClickListener.
 */
package com.synetec.corebridge.api

import com.synetec.corebridge.aidl.ui.DialogButtonInfo
import com.synetec.corebridge.aidl.ui.DialogContentInfo
import com.synetec.corebridge.aidl.ui.MenuItem
import com.synetec.corebridge.aidl.ui.PointInfo

interface UIAbility {
    /**
     * 设置通知栏面板的通知开关
     */
    fun setPanelNotificationEnabled(notificationType: NotificationType, enable: Boolean)

    /**
     * Expansion is switched by two separate calls, and isPanelExpandEnabled reads the current
     * state back.
     */
    fun disablePanelExpand()
    fun enablePanelExpand()
    fun isPanelExpandEnabled(): Boolean
    /**
     * SystemWidget.ALL covers every pop-up at once, besides volume, screenshot/share and power-off
     * individually.
     */
    fun setSystemWidgetDisplay(
        which: SystemWidget,
        display: Boolean,
    )
    fun setShutdownMenuDisplay(items: List<MenuItem>)
    fun setKioskMenuDisplay(display: Boolean)

    fun setStatusBarItemEnable(items: List<MenuItem>)
    fun setSettingMenuItemEnable(items: List<MenuItem>)
    fun setScreenTimeout(timeout: Long)

    /**
     * 弹出系统消息弹窗
     * @param cancelable 是否可通过返回键取消弹窗
     * @param contentText 弹窗文字
     */
    fun showSystemAlertDialog(
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean,
        contentText: String,
        showConfirmButton: Boolean,
        confirmButtonText: String,
    )

    /**
     * 弹出自定义的系统消息弹窗
     * @param cancelable 是否可通过返回键取消弹窗
     * @param dialogLayoutName 弹窗布局名称
     */
    fun showCustomSystemAlertDialog(
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean,
        dialogLayoutName: String,
        tvInfos: List<DialogContentInfo>,
        buttonInfos: List<DialogButtonInfo>,
        listener: ButtonClickListener,
    )

    /**
     * 设置默认launcher
     */
    fun setDefaultLauncher(packageName: String, isGoHome: Boolean)
    fun setDefaultLauncherSwitchEnable(enable: Boolean)

    /**
     * Each call takes a displayId that picks the display; set changes size or density, reset
     * undoes it, and the initial getters give the values before any change.
     */
    fun getInitialDisplaySize(displayId: Int): PointInfo
    fun setDisplaySize(displayId: Int, width: Int, height: Int)
    fun resetDisplaySize(displayId: Int)
    fun getDisplaySize(displayId: Int): PointInfo
    fun getInitialDisplayDensity(displayId: Int): Int
    fun setDisplayDensity(displayId: Int, density: Int)
    fun resetDisplayDensity(displayId: Int)

    /**
     * Passed to showCustomSystemAlertDialog; onClick receives the pressed button's id as a String.
     */
    interface ButtonClickListener {
        /**
         * 按钮点击事件回调
         * @param viewId 按钮id
         */
        fun onClick(viewId: String)
    }
}
