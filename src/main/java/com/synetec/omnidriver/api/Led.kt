/*
 * Contract for opening and closing an LED device and switching single lights, chosen by LightId,
 * on or off.
 */
package com.synetec.omnidriver.api

interface Led {
    fun openDevice(mode: Int = 0)
    fun closeDevice()
    fun turnOn(lightId: LightId)
    fun turnOff(lightId: LightId)
}
