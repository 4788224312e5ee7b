/*
 * Declares the telephony operations: carrier and network-mode queries, per-slot identifier
 * lookups, the preferred network type and default data slot, switching cellular data, and adding,
 * preferring or deleting APN entries described by APNInfo.
 */
package com.synetec.corebridge.api

import com.synetec.corebridge.aidl.telephony.APNInfo
import com.synetec.corebridge.aidl.telephony.CarrierInfo

/**
 * 通讯信息
 */
interface TelephonyAbility {

    fun getCarrierInfo(): CarrierInfo
    fun getNetworkMode(): NetworkMode
    fun getIMEI(slot: Int): String
    fun getSimSerialNumber(slot: Int): String
    fun getSubscriberId(slot: Int): String
    fun getMEID(slot: Int): String
    fun setPreferredNetworkType(slot: Int, networkType: Int)
    fun setSimDefaultDataSubId(slot: Int)
    fun addAPN(apnInfo: APNInfo)
    fun isCellularDataEnabled(): Boolean
    fun enableCellularData()
    fun disableCellularData()
    fun setPreferredAPN(apnInfo: APNInfo)
    fun deleteAPN(apnInfo: APNInfo)
}
