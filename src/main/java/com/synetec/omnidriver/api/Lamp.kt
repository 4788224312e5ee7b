/*
 * Contract for a lamp device: open and close it, turn on one LampColor or a LampGroup with a list
 * of colors in a mode and option, turn lamps off, and report their count.
 */
package com.synetec.omnidriver.api

import com.synetec.omnidriver.aidl.lamp.LampColor
import com.synetec.omnidriver.aidl.lamp.LampGroup
import com.synetec.omnidriver.aidl.lamp.ModeOption

interface Lamp {
    fun openDevice(mode: Int = 0)
    fun closeDevice()
    fun turnOn(color: LampColor, mode: LampMode, option: ModeOption)
    fun turnOn(group: LampGroup, color: List<LampColor>, mode: LampMode, option: ModeOption)
    fun turnOff(group: LampGroup)
    fun turnOff()
    fun getLampCount(): Int
}
