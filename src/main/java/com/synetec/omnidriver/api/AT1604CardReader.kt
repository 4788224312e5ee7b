/*
 * Declares the calls a client makes on an AT1604 card reader. They cover opening and closing the
 * device, powering the card up and down, reading and writing by address, and the key, readError
 * and blowFuse operations, each declared to throw AT1604CardException.
 */
package com.synetec.omnidriver.api

interface AT1604CardReader {
    @Throws(AT1604CardException::class)
    fun openDevice(mode: Int = 0)

    @Throws(AT1604CardException::class)
    fun closeDevice()

    @Throws(AT1604CardException::class)
    fun powerUp(vol: Int): ByteArray

    @Throws(AT1604CardException::class)
    fun powerDown()

    @Throws(AT1604CardException::class)
    fun setCardType(cardType: Int)

    @Throws(AT1604CardException::class)
    fun readCard(addr: Int, len: Int): ByteArray

    @Throws(AT1604CardException::class)
    fun writeCard(addr: Int, data: ByteArray)

    @Throws(AT1604CardException::class)
    fun verifyKey(keyType: Int, password: ByteArray): Int

    @Throws(AT1604CardException::class)
    fun changeKey(keyType: Int, password: ByteArray)

    @Throws(AT1604CardException::class)
    fun readError(keyType: Int): Int

    @Throws(AT1604CardException::class)
    fun blowFuse(cmf: Int)
}
