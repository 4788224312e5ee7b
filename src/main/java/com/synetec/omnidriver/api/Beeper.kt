package com.synetec.omnidriver.api

/**
 * Volume and frequency setters may throw BeeperException; the getters are not annotated.
 */
interface Beeper {
    @Throws(BeeperException::class)
    fun openDevice(mode: Int = 0)

    @Throws(BeeperException::class)
    fun closeDevice()

    @Throws(BeeperException::class)
    fun startBeep(timeMs: Int)

    @Throws(BeeperException::class)
    fun stopBeep()

    @set:Throws(BeeperException::class)
    var beepVolume: Int

    @set:Throws(BeeperException::class)
    var beepFrequency: Int
}
