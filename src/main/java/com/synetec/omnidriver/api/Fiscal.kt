/*
 * Declares a fiscal device with open, close, power up and down, and raw byte writeData and
 * readData calls, each throwing FiscalException.
 */
package com.synetec.omnidriver.api

interface Fiscal {
    @Throws(FiscalException::class)
    fun openDevice(mode: Int = 0)

    @Throws(FiscalException::class)
    fun closeDevice()

    @Throws(FiscalException::class)
    fun powerUp()

    @Throws(FiscalException::class)
    fun powerDown()

    @Throws(FiscalException::class)
    fun writeData(buffer: ByteArray)

    @Throws(FiscalException::class)
    fun readData(expectedLen: Int): ByteArray
}
