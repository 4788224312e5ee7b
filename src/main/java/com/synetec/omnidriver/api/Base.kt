/*
 * Declares the base device: listing supported devices, reporting versions, handing out BasePort
 * and BaseEthernet objects, opening and closing, and pairing, unpairing and Wi-Fi calls that
 * report through an OnBaseListener.
 */
package com.synetec.omnidriver.api

import android.os.Bundle

interface Base {
    fun getSupportDevices(): List<String>

    fun getVersion(type: VersionType): String

    fun getBasePort(bundle: Bundle = Bundle()): BasePort

    fun getBaseEthernet(bundle: Bundle = Bundle()): BaseEthernet

    @Throws(BaseException::class)
    fun openDevice(mode: Int = 0)

    @Throws(BaseException::class)
    fun closeDevice()

    fun pairBase(listener: OnBaseListener)

    fun unpairBase(listener: OnBaseListener)

    fun connectWifi(ssid: String, password: String, listener: OnBaseListener)

    fun callPairActivity()

    fun getBaseStatus(): Int
}
