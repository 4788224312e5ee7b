/*
 * Declares beeper control: open and close, beep for a number of milliseconds or stop, and set or
 * read back volume and frequency, with every call throwing BeeperException.
 */
package com.synetec.omnidriver.api

interface Beeper {
    @Throws(BeeperException::class)
    fun openDevice(mode: Int = 0)

    @Throws(BeeperException::class)
    fun closeDevice()

    @Throws(BeeperException::class)
    fun startBeep(timeMs: Int)

    @Throws(BeeperException::class)
    fun stopBeep()

    @Throws(BeeperException::class)
    fun setBeepVolume(volume: Int)

    @Throws(BeeperException::class)
    fun getBeepVolume(): Int

    @Throws(BeeperException::class)
    fun setBeepFrequency(frequency: Int)

    @Throws(BeeperException::class)
    fun getBeepFrequency(): Int
}
