/*
 * Adapts a binder connection to the TelephonyAbility API by forwarding each call to the remote
 * ITelephonyAbility service. Every public method runs through invokeRemoteService, which checks
 * that the binder is alive, runs the call and turns any other exception into TelephonyException.
 * Getters pass an empty wrapper or CarrierInfo to the remote call, check the returned result
 * wrapper, and only then read the value back from it. Setters only check the result wrapper. All
 * calls share the one interface built in the constructor and a single logger held in the
 * companion.
 */
package com.synetec.corebridge.proxy

import android.os.IBinder
import com.synetec.corebridge.aidl.telephony.APNInfo
import com.synetec.corebridge.aidl.telephony.CarrierInfo
import com.synetec.corebridge.aidl.telephony.ITelephonyAbility
import com.synetec.corebridge.aidl.type.BooleanWrapper
import com.synetec.corebridge.aidl.type.StringWrapper
import com.synetec.corebridge.api.NetworkMode
import com.synetec.corebridge.api.TelephonyAbility
import com.synetec.corebridge.api.TelephonyException
import com.synetec.corebridge.log.Logger

/**
 * Keeps no state beyond the interface built from remote. Nothing here reconnects, so once that
 * binder dies every method fails in invokeRemoteService until a new proxy is built.
 */
internal class TelephonyAbilityProxy(remote: IBinder) : TelephonyAbility {

    /**
     * Nullable so invokeRemoteService can refuse calls before any block runs when no interface was
     * obtained.
     */
    private val telephonyAbility: ITelephonyAbility? = ITelephonyAbility.Stub.asInterface(remote)


    override fun isCellularDataEnabled(): Boolean {
        // The BooleanWrapper works as a holder that is passed in and read back. Its data is
        // returned only after the result reports success, so a failed call never hands back a
        // default value.
        return invokeRemoteService { telephonyAbility ->
            val data = BooleanWrapper()
            val resultWrapper = telephonyAbility.isCellularDataEnabled(data)
            logger.debug("isCellularDataEnabled ret: " + resultWrapper)
            if (!resultWrapper.isSuccess) {
                // The remote message and code are carried into the exception, and
                // invokeRemoteService rethrows it unchanged, so callers see the service's own
                // error code.
                throw TelephonyException(resultWrapper.message, resultWrapper.code)
            }
            data.data
        }
    }

    override fun enableCellularData() {
        invokeRemoteService { telephonyAbility ->
            val resultWrapper = telephonyAbility.enableCellularData()
            logger.debug("enableCellularData ret: " + resultWrapper)
            // Setters throw only when the result reports isFail; otherwise the call simply
            // returns.
            if (resultWrapper.isFail) {
                throw TelephonyException(resultWrapper.message, resultWrapper.code)
            }
        }
    }

    override fun disableCellularData() {
        invokeRemoteService { telephonyAbility ->
            val resultWrapper = telephonyAbility.disableCellularData()
            logger.debug("disableCellularData ret: " + resultWrapper)
            if (resultWrapper.isFail) {
                throw TelephonyException(resultWrapper.message, resultWrapper.code)
            }
        }
    }

    /**
     * The slot is passed through as given with no range check here. A bad slot shows up either as
     * a failed result or as a wrapped exception.
     */
    override fun getIMEI(slot: Int): String {
        return invokeRemoteService { telephonyAbility ->
            val data = StringWrapper()
            val resultWrapper = telephonyAbility.getIMEI(slot, data)
            logger.debug("getIMEI slot: $slot, ret: $resultWrapper")
            if (!resultWrapper.isSuccess) {
                throw TelephonyException(resultWrapper.message, resultWrapper.code)
            }
            data.data
        }
    }

    override fun getSubscriberId(slot: Int): String {
        return invokeRemoteService { telephonyAbility ->
            val data = StringWrapper()
            val resultWrapper = telephonyAbility.getSubscriberId(slot, data);
            logger.debug("getSubscriberId slot: $slot, ret: $resultWrapper")
            if (!resultWrapper.isSuccess) {
                throw TelephonyException(resultWrapper.message, resultWrapper.code)
            }

            data.data
        }
    }

    override fun getSimSerialNumber(slot: Int): String {
        return invokeRemoteService { telephonyAbility ->
            val data = StringWrapper()
            val resultWrapper = telephonyAbility.getSimSerialNumber(slot, data);
            logger.debug("getSimSerialNumber slot: $slot, ret: $resultWrapper")
            if (!resultWrapper.isSuccess) {
                throw TelephonyException(resultWrapper.message, resultWrapper.code)
            }

            data.data
        }
    }

    override fun getNetworkMode(): NetworkMode {
        return invokeRemoteService {telephonyAbility ->
            val data = StringWrapper()
            val resultWrapper = telephonyAbility.getNetworkMode(data);
            logger.debug("getNetworkMode ret: $resultWrapper")
            if (!resultWrapper.isSuccess) {
                throw TelephonyException(resultWrapper.message, resultWrapper.code)
            }

            // The raw code is mapped only after success. For example, "3" becomes DUAL_WCDMA_EVDO,
            // while an unlisted code such as "16" becomes UNKNOWN instead of throwing.
            ofNetworkMode(data.data)
        }
    }

    override fun getMEID(slot: Int): String {
        return invokeRemoteService {telephonyAbility ->
            val data = StringWrapper()
            val resultWrapper = telephonyAbility.getMEID(slot, data)

            logger.debug("getMEID ret: $resultWrapper, slot:$slot")
            if (!resultWrapper.isSuccess) {
                throw TelephonyException(resultWrapper.message, resultWrapper.code)
            }

            data.data
        }
    }

    /**
     * The slot goes to the service unchanged; no slot-to-subscription lookup is done on this side.
     */
    override fun setSimDefaultDataSubId(slot: Int) {
        invokeRemoteService {telephonyAbility ->
            val ret = telephonyAbility.setSimDefaultDataSubId(slot)
            logger.debug("setSimDefaultDataSubId ret: $ret, slot:$slot")
            if (ret.isFail) {
                throw TelephonyException(ret.message, ret.code)
            }
        }
    }

    override fun addAPN(apnInfo: APNInfo) {
        invokeRemoteService {telephonyAbility ->
            val resultWrapper = telephonyAbility.addAPN(apnInfo)
            // Only the apn field is logged, not the whole APNInfo.
            logger.debug("addAPN ret: $resultWrapper, apnInfo.apn:${apnInfo.apn}")
            if (resultWrapper.isFail) {
                throw TelephonyException(resultWrapper.message, resultWrapper.code)
            }
        }
    }

    override fun deleteAPN(apnInfo: APNInfo) {
        invokeRemoteService {telephonyAbility ->
            val resultWrapper = telephonyAbility.deleteAPN(apnInfo)
            logger.debug("deleteAPN ret: $resultWrapper, apnInfo.apn:${apnInfo.apn}")
            if (resultWrapper.isFail) {
                throw TelephonyException(resultWrapper.message, resultWrapper.code)
            }
        }
    }

    override fun getCarrierInfo(): CarrierInfo {
        return invokeRemoteService { telephonyAbility ->
            val carrierInfo = CarrierInfo()
            // The same CarrierInfo instance passed here is returned to the caller once the result
            // reports success.
            val resultWrapper = telephonyAbility.getCarrierInfo(carrierInfo)
            logger.debug("getCarrierInfo ret: $resultWrapper")

            if (!resultWrapper.isSuccess) {
                throw TelephonyException(resultWrapper.message, resultWrapper.code)
            }

            carrierInfo
        }
    }

    override fun setPreferredAPN(apnInfo: APNInfo) {
        invokeRemoteService { telephonyAbility ->
            val resultWrapper = telephonyAbility.setPreferredAPN(apnInfo)
            logger.debug("setPreferredAPN ret: $resultWrapper")
            if (resultWrapper.isFail) {
                throw TelephonyException(resultWrapper.message, resultWrapper.code)
            }
        }
    }

    override fun setPreferredNetworkType(slot: Int, networkType: Int) {
        invokeRemoteService { telephonyAbility ->
            val resultWrapper = telephonyAbility.setPreferredNetworkType(slot, networkType)
            logger.debug("setPreferredNetworkType ret: $resultWrapper");
            if (resultWrapper.isFail) {
                throw TelephonyException(resultWrapper.message, resultWrapper.code)
            }
        }
    }

    // Runs the call on the remote service; any non-telephony failure is rethrown as a TelephonyException.
    private fun <R> invokeRemoteService(block: (ITelephonyAbility) -> R): R {
        // Liveness is checked only before the call. If the binder dies while block runs, the
        // exception from the binder call is caught below and wrapped.
        if (telephonyAbility == null || !telephonyAbility.asBinder().isBinderAlive) {
            throw TelephonyException("Remote service is lost or disconnected!")
        }

        try {
            return block(telephonyAbility)
        } catch (e: TelephonyException) {
            throw e
        } catch (e: Exception) {
            // A null message becomes an empty string. The original exception is not passed to the
            // new one, and no code is set.
            throw TelephonyException(e.message ?: "")
        }
    }

    companion object {
        /**
         * A single logger, tagged "TelephonyAbility", shared by every proxy instance.
         */
        private val logger = Logger.getLogger("TelephonyAbility")

        // Maps the mode code reported by the remote service to a NetworkMode.
        fun ofNetworkMode(mode:String) : NetworkMode {
            // Matching is exact string equality, so " 3" or "03" fall through to UNKNOWN. "-1" is
            // the only negative code mapped.
            return when(mode) {
                "0" -> NetworkMode.SINGLE_WCDMA
                "1" -> NetworkMode.DUAL_WCDMA
                "2" -> NetworkMode.SINGLE_EVDO
                "3" -> NetworkMode.DUAL_WCDMA_EVDO
                "4" -> NetworkMode.DUAL_EVDO_WCDMA
                "5" -> NetworkMode.SINGLE_FULL_NETWORK
                "6" -> NetworkMode.SINGLE_FIVE_MODE
                "7" -> NetworkMode.DUAL_FULL_NETWORK
                "8" -> NetworkMode.OVS_AU
                "9" -> NetworkMode.OVS_AM
                "10" -> NetworkMode.OVS_EU
                "11" -> NetworkMode.OVS_JP
                "12" -> NetworkMode.DUAL_FIVE_MODE
                "13" -> NetworkMode.OVS_WU
                "14" -> NetworkMode.CN_S
                "15" -> NetworkMode.OVS_LAR
                "-1" -> NetworkMode.WIFI_ONLY
                else -> NetworkMode.UNKNOWN
            }

        }
    }

}
