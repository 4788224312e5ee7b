/*
 * Forwards each UIAbility call to a remote IUIAbility service reached through the IBinder given to
 * the constructor. Every public method runs its work inside invokeRemoteService, which first
 * checks that the binder is alive, then calls the matching remote method, logs the returned result
 * and turns a failed result into a UIException carrying the remote message and code. Getters
 * create an empty holder (BooleanWrapper, IntWrapper or PointInfo), hand it to the remote call and
 * read it back only when the result reports success. Enum arguments cross the binder as ordinals,
 * so their order must match what the service expects.
 */
package com.synetec.corebridge.proxy

import android.os.IBinder
import com.synetec.corebridge.aidl.type.BooleanWrapper
import com.synetec.corebridge.aidl.type.IntWrapper
import com.synetec.corebridge.aidl.ui.DialogButtonInfo
import com.synetec.corebridge.aidl.ui.DialogContentInfo
import com.synetec.corebridge.aidl.ui.IButtonClickListener
import com.synetec.corebridge.aidl.ui.IUIAbility
import com.synetec.corebridge.aidl.ui.MenuItem
import com.synetec.corebridge.aidl.ui.PointInfo
import com.synetec.corebridge.api.NotificationType
import com.synetec.corebridge.api.SystemWidget
import com.synetec.corebridge.api.UIAbility
import com.synetec.corebridge.api.UIException
import com.synetec.corebridge.log.Logger

/**
 * UI管理远程服务的客户端代理
 *
 */

class UIAbilityProxy(remote: IBinder) : UIAbility {
    /**
     * Held as nullable because it comes straight from asInterface; invokeRemoteService checks for
     * null before any use, so a missing interface surfaces as a UIException instead of a
     * NullPointerException.
     */
    private val uiAbility: IUIAbility? = IUIAbility.Stub.asInterface(remote)

    @Throws(UIException::class)
    override fun isPanelExpandEnabled(): Boolean {
        // The value of the lambda's last expression becomes the method's return value; this code
        // reads wrapper.data after the call, so it relies on the remote method writing the result
        // into the wrapper it was given.
        return invokeRemoteService {
            val wrapper = BooleanWrapper()
            val ret = it.isPanelExpandEnabled(wrapper)
            logger.debug("isPanelExpandEnabled ret: $ret")
            // Data is returned only on success; the thrown UIException passes through
            // invokeRemoteService's first catch unchanged, so the caller sees the remote code and
            // message.
            if (ret.isSuccess) {
                wrapper.data
            } else {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun enablePanelExpand() {
        // The block yields Unit when the result is not a failure, so a successful call simply
        // returns; only isFail triggers the exception.
        return invokeRemoteService {
            val ret = it.enablePanelExpand()
            logger.debug("enablePanelExpand ret: $ret")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun disablePanelExpand() {
        return invokeRemoteService {
            val ret = it.disablePanelExpand()
            logger.debug("disablePanelExpand ret: $ret")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun showSystemAlertDialog(
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean,
        contentText: String,
        showConfirmButton: Boolean,
        confirmButtonText: String
    ) {
        return invokeRemoteService {
            // The five arguments are passed positionally in the same order as the method's
            // parameters, so the remote signature must keep that order.
            val ret = it.showSystemAlertDialog(
                cancelable, canceledOnTouchOutside,
                contentText, showConfirmButton, confirmButtonText
            )
            logger.debug(
                "showSystemAlertDialog cancelable: $cancelable, canceledOnTouchOutside: $canceledOnTouchOutside, " +
                        "contentText: $contentText, showConfirmButton: $showConfirmButton, " +
                        "confirmButtonText: $confirmButtonText, ret: $ret"
            )
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun setPanelNotificationEnabled(notificationType: NotificationType, enable: Boolean) {
        return invokeRemoteService {
            // Sends the enum's ordinal, not its name: the first NotificationType constant goes out
            // as 0, the second as 1, so reordering or inserting constants changes what the service
            // receives.
            val ret = it.setPanelNotificationEnabled(notificationType.ordinal, enable)
            logger.debug("setPanelNotificationEnabled notificationType: $notificationType, enable: $enable, ret: $ret")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun setKioskMenuDisplay(display: Boolean) {
        return invokeRemoteService {
            val ret = it.setKioskMenuDisplay(display)
            logger.debug("setKioskMenuDisplay display: $display, ret: $ret")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun setSystemWidgetDisplay(which: SystemWidget, display: Boolean) {
        return invokeRemoteService {
            // Same ordinal encoding as for NotificationType; the SystemWidget order must stay
            // aligned with the service's numbering.
            val ret = it.setSystemWidgetDisplay(which.ordinal, display)
            logger.debug("setSystemWidgetDisplay which: $which, display: $display, ret: $ret")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun setDisplayDensity(displayId: Int, density: Int) {
        return invokeRemoteService {
            val ret = it.setDisplayDensity(displayId, density)
            logger.debug("setDisplayDensity displayId: $displayId, density: $density, ret: $ret")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun setDisplaySize(displayId: Int, width: Int, height: Int) {
        return invokeRemoteService {
            val ret = it.setDisplaySize(displayId, width, height)
            logger.debug("setDisplaySize displayId: $displayId, width: $width, height: $height, ret: $ret")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun resetDisplayDensity(displayId: Int) {
        return invokeRemoteService {
            val ret = it.resetDisplayDensity(displayId)
            logger.debug("resetDisplayDensity displayId: $displayId, ret: $ret")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun resetDisplaySize(displayId: Int) {
        return invokeRemoteService {
            val ret = it.resetDisplaySize(displayId)
            logger.debug("resetDisplaySize displayId: $displayId, ret: $ret")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun showCustomSystemAlertDialog(
        cancelable: Boolean, canceledOnTouchOutside: Boolean, dialogLayoutName: String,
        tvInfos: List<DialogContentInfo>,
        buttonInfos: List<DialogButtonInfo>, listener: UIAbility.ButtonClickListener
    ) {
        return invokeRemoteService {
            val ret = it.showCustomSystemAlertDialog(cancelable, canceledOnTouchOutside,
                dialogLayoutName, tvInfos, buttonInfos, object : IButtonClickListener.Stub(){
                    override fun onClick(viewId: String) {
                        listener.onClick(viewId)
                    }
                })
            logger.debug("showCustomSystemAlertDialog ret: $ret")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun getInitialDisplaySize(displayId: Int): PointInfo {
        return invokeRemoteService {
            // A fresh PointInfo per call, so no two callers share the object that the remote side
            // fills in and that is returned as the result.
            val wrapper = PointInfo()
            val ret = it.getInitialDisplaySize(displayId, wrapper)
            logger.debug("getInitialDisplaySize ret: $ret")
            if (ret.isSuccess) {
                wrapper
            } else {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun getInitialDisplayDensity(displayId: Int): Int {
        return invokeRemoteService {
            // IntWrapper carries the density back; when the call fails its contents are never read
            // and the exception is thrown instead.
            val wrapper = IntWrapper()
            val ret = it.getInitialDisplayDensity(displayId, wrapper)
            logger.debug("getInitialDisplayDensity ret: $ret" + ", displayId:" + displayId)
            if (ret.isSuccess) {
                wrapper.data
            } else {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun setScreenTimeout(timeout: Long) {
        return invokeRemoteService {
            val ret = it.setScreenTimeout(timeout)
            logger.debug("setScreenTimeout ret: $ret")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun setSettingMenuItemEnable(items: List<MenuItem>) {
        return invokeRemoteService {
            val ret = it.setSettingMenuItemEnable(items)
            // Only the list size is logged, not the items, which keeps the log line short for long
            // menus.
            logger.debug("setSettingMenuItemEnable ret: $ret, items.size=${items.size}")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun setStatusBarItemEnable(items: List<MenuItem>) {
        return invokeRemoteService {
            val ret = it.setStatusBarItemEnable(items)
            logger.debug("setStatusBarItemEnable ret: $ret, items.size=${items.size}")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun setDefaultLauncherSwitchEnable(enable: Boolean) {
        return invokeRemoteService {
            val ret = it.setDefaultLauncherSwitchEnable(enable)
            logger.debug("setDefaultLauncherSwitchEnable ret: $ret, enable=$enable")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun setDefaultLauncher(packageName: String, isGoHome: Boolean) {
        return invokeRemoteService {
            // isGoHome is forwarded as given; any effect it has is decided by the remote service.
            val ret = it.setDefaultLauncher(packageName, isGoHome)
            logger.debug("setDefaultLauncher ret: $ret")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun setShutdownMenuDisplay(items: List<MenuItem>) {
        return invokeRemoteService {
            val ret = it.setShutdownMenuDisplay(items)
            logger.debug("setShutdownMenuDisplay ret: $ret, items.size=${items.size}")
            if (ret.isFail) {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    @Throws(UIException::class)
    override fun getDisplaySize(displayId: Int): PointInfo {
        return invokeRemoteService {
            // Same holder pattern as getInitialDisplaySize, but this asks the remote side for the
            // current size rather than the initial one.
            val wrapper = PointInfo()
            val ret = it.getDisplaySize(displayId, wrapper)
            logger.debug("getDisplaySize ret: $ret")
            if (ret.isSuccess) {
                wrapper
            } else {
                throw UIException(ret.message, ret.code)
            }
        }
    }

    /**
     * 调用远程服务
     */
    @Throws(Exception::class)
    private fun <R : Any?> invokeRemoteService(block: (uiAbility: IUIAbility) -> R): R {
        // Both conditions must hold before the block runs; a binder that dies after this check
        // makes the remote call throw, and that exception is caught and wrapped below.
        if (uiAbility != null && uiAbility.asBinder().isBinderAlive) {
            return try {
                block.invoke(uiAbility)
            } catch (e: UIException) {
                // Rethrown as is so that UIExceptions built from a remote result keep their code;
                // without this catch the generic handler below would rewrap them and drop the
                // code.
                throw e
            } catch (e: Exception) {
                // Any other exception, such as a binder transport failure, becomes a UIException
                // carrying only the message; a null message becomes an empty string and no code is
                // passed.
                throw UIException(e.message ?: "")
            }
        }
        // Reached when the interface is null or the binder is no longer alive; the block is never
        // invoked in that case.
        throw UIException("Remote service is lost or disconnected!")
    }

    companion object {
        /**
         * A single logger in the companion object, shared by every proxy instance and tagged
         * "UIAbility".
         */
        private val logger = Logger.getLogger("UIAbility")
    }
}
