/*
 * Adapts a remote settings binder to the SettingAbility API. Each override forwards to the
 * matching ISettingAbility call inside invokeRemoteService, logs the returned result, and throws
 * SettingException with the result's message and code when that result reports failure. Getters
 * create an empty holder, pass it to the remote call and return that holder only when the result
 * reports success. invokeRemoteService checks that the binder is present and alive before every
 * call and rewraps any other Exception as SettingException. The class holds no state beyond the
 * binder proxy, so its methods need no particular call order.
 */
package com.synetec.corebridge.proxy

import android.content.ComponentName
import android.os.IBinder
import com.synetec.corebridge.aidl.setting.ColorTemperature
import com.synetec.corebridge.aidl.setting.ISettingAbility
import com.synetec.corebridge.aidl.setting.NtpServerConfig
import com.synetec.corebridge.aidl.setting.TimeZoneInfo
import com.synetec.corebridge.aidl.type.BooleanWrapper
import com.synetec.corebridge.api.SettingAbility
import com.synetec.corebridge.api.SettingException
import com.synetec.corebridge.log.Logger

class SettingAbilityProxy(remote: IBinder) : SettingAbility {

    companion object {
        /**
         * A single logger is shared by every instance; each remote call logs its result at debug
         * level under this tag.
         */
        private val logger = Logger.getLogger("SettingAbility")
    }

    /**
     * asInterface can yield null, so the field stays nullable, and invokeRemoteService rejects a
     * null proxy before any block runs.
     */
    private val settingAbility: ISettingAbility? = ISettingAbility.Stub.asInterface(remote)

    override fun setBootAnimation(zipPath: String) {
        // Setter methods follow the same pattern: the block returns Unit, and only a failed result
        // changes the outcome, by throwing.
        invokeRemoteService { binder ->
            val result = binder.setBootAnimation(zipPath)
            logger.debug("setBootAnimation zipPath: $zipPath, ret: $result")
            // The result's own message and code go into the exception, so the caller sees the
            // remote side's failure details rather than a generic error.
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun resetBootAnimation() {
        invokeRemoteService { binder ->
            val result = binder.resetBootAnimation()
            logger.debug("resetBootAnimation ret: $result")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun enableAirplaneMode() {
        invokeRemoteService { binder ->
            val result = binder.enableAirplaneMode()
            logger.debug("enableAirplaneMode ret: $result")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun disableAirplaneMode() {
        invokeRemoteService { binder ->
            val result = binder.disableAirplaneMode()
            logger.debug("disableAirplaneMode ret: $result")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun enableWifi() {
        invokeRemoteService { binder ->
            val result = binder.enableWifi()
            logger.debug("enableWifi ret: $result")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun disableWifi() {
        invokeRemoteService { binder ->
            val result = binder.disableWifi()
            logger.debug("disableWifi ret: $result")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun setSystemTime(dateTime: String) {
        invokeRemoteService { binder ->
            val result = binder.setSystemTime(dateTime)
            logger.debug("setSystemTime dateTime: $dateTime, ret: $result")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun setNtpServerConfig(ntpServerConfig: NtpServerConfig) {
        invokeRemoteService { binder ->
            val result = binder.setNtpServerConfig(ntpServerConfig)
            logger.debug("setNtpServerConfig ret: $result")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun getNtpServerConfig(): NtpServerConfig {
        // The lambda's return value becomes this method's return value, because
        // invokeRemoteService returns whatever the block returns.
        return invokeRemoteService { binder ->
            val ntpServerConfig = NtpServerConfig()
            val result = binder.getNtpServerConfig(ntpServerConfig)
            logger.debug("getNtpServerConfig ret: $result")
            // Getters test !isSuccess where setters test isFail, so here a result must positively
            // report success before the holder is returned.
            if (!result.isSuccess) {
                throw SettingException(result.message, result.code)
            }
            return@invokeRemoteService ntpServerConfig
        }
    }

    override fun setSystemLanguage(
        languageCode: String,
        countryCode: String?,
        script: String?
    ) {
        invokeRemoteService { binder ->
            val result = binder.setSystemLanguage(languageCode, countryCode, script)
            logger.debug("setSystemLanguage ret: $result")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun setAutoTimeZoneEnable(enable: Boolean) {
        invokeRemoteService { binder ->
            val result = binder.setAutoTimeZoneEnable(enable)
            logger.debug("setAutoTimeZoneEnable ret: $result")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun setAutoTimeEnable(enable: Boolean) {
        invokeRemoteService { binder ->
            val result = binder.setAutoTimeEnable(enable)
            logger.debug("setAutoTimeEnable ret: $result")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun setTimeZone(timeZoneId: String) {
        invokeRemoteService { binder ->
            val result = binder.setTimeZone(timeZoneId)
            logger.debug("setTimeZone ret: $result, timeZoneId:$timeZoneId")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun getSystemSupportTimeZone(): List<TimeZoneInfo> {
        return invokeRemoteService { binder ->
            val timeZoneInfo = mutableListOf<TimeZoneInfo>()
            val result = binder.getSystemSupportTimeZone(timeZoneInfo)
            logger.debug("getSysSupportTimeZone ret: $result, timeZoneInfo size:${timeZoneInfo.size}")
            if (!result.isSuccess) {
                throw SettingException(result.message, result.code)
            }
            // The same list that went to the binder is returned as a List, and the caller receives
            // whatever entries the call left in it.
            return@invokeRemoteService timeZoneInfo
        }
    }

    override fun setColorTemperature(displayId: Int, red: Float, green: Float, blue: Float) {
        invokeRemoteService { binder ->
            val result = binder.setColorTemperature(displayId, red, green, blue)
            logger.debug("setColorTemperature ret: $result, displayId:$displayId")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun getColorTemperature(displayId: Int): ColorTemperature {
        return invokeRemoteService { binder ->
            val colorTemperature = ColorTemperature()
            val result = binder.getColorTemperature(displayId, colorTemperature)
            logger.debug("getColorTemperature ret: $result, displayId:$displayId")
            if (!result.isSuccess) {
                throw SettingException(result.message, result.code)
            }
            return@invokeRemoteService colorTemperature
        }
    }

    override fun restoreColorTemperature(displayId: Int) {
        invokeRemoteService { binder ->
            val result = binder.restoreColorTemperature(displayId)
            logger.debug("restoreColorTemperature ret: $result, displayId:$displayId")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun getFactoryColorTemperature(displayId: Int): ColorTemperature {
        return invokeRemoteService { binder ->
            val colorTemperature = ColorTemperature()
            val result = binder.getFactoryColorTemperature(displayId, colorTemperature)
            logger.debug("getFactoryColorTemperature ret: $result, displayId:$displayId")
            if (!result.isSuccess) {
                throw SettingException(result.message, result.code)
            }
            return@invokeRemoteService colorTemperature
        }
    }

    override fun clearScreenLock() {
        invokeRemoteService { binder ->
            val result = binder.clearScreenLock()
            logger.debug("clearScreenLock ret: $result")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun setNFCEnable(enable: Boolean) {
        invokeRemoteService { binder ->
            val result = binder.setNFCEnable(enable)
            logger.debug("setNFCEnable ret: $result")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    override fun isNFCEnable(): Boolean {
        return invokeRemoteService { binder ->
            val booleanWrapper = BooleanWrapper()
            val result = binder.isNFCEnable(booleanWrapper)
            logger.debug("getNFCEnable ret: $result")
            if (!result.isSuccess) {
                throw SettingException(result.message, result.code)
            }
            return@invokeRemoteService booleanWrapper.data
        }
    }

    override fun setAccessibilityServiceEnabled(service: ComponentName, enabled: Boolean) {
        invokeRemoteService { binder ->
            val result = binder.setAccessibilityServiceEnabled(service, enabled)
            logger.debug("setAccessibilityServiceEnabled ret: $result")
            if (result.isFail) {
                throw SettingException(result.message, result.code)
            }
        }
    }

    /**
     * Every public method goes through this helper, so the liveness check and the exception
     * mapping are applied in one place.
     */
    private fun <R> invokeRemoteService(block: (ISettingAbility) -> R): R {
        // isBinderAlive turns false once the hosting process has died, so a dead service fails
        // fast here with a clear message instead of failing inside the block.
        if (settingAbility == null || !settingAbility.asBinder().isBinderAlive) {
            throw SettingException("Remote service is lost or disconnected!")
        }

        try {
            // The smart cast to non-null holds here because the null case has already thrown
            // above.
            return block.invoke(settingAbility)
        } catch (re: SettingException) {
            throw re
        } catch (e: Exception) {
            throw SettingException(e.message ?: "")
        }
    }
}
