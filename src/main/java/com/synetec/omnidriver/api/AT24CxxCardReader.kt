/*
 * Declares an AT24Cxx card reader with open, close, power, card-type, read and write calls that
 * throw AT24CxxCardException; unlike the AT1604 and AT1608 readers, its powerUp returns nothing.
 */
package com.synetec.omnidriver.api

interface AT24CxxCardReader {
    @Throws(AT24CxxCardException::class)
    fun openDevice(mode: Int = 0)

    @Throws(AT24CxxCardException::class)
    fun closeDevice()

    @Throws(AT24CxxCardException::class)
    fun powerUp(vol: Int)

    @Throws(AT24CxxCardException::class)
    fun powerDown()

    @Throws(AT24CxxCardException::class)
    fun setCardType(cardType: Int)

    @Throws(AT24CxxCardException::class)
    fun readCard(addr: Int, len: Int): ByteArray

    @Throws(AT24CxxCardException::class)
    fun writeCard(addr: Int, data: ByteArray)
}
