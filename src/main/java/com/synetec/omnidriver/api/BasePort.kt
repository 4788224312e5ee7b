/*
 * Declares the port returned by Base.getBasePort: open with baud rate, data bits and parity, clear
 * input, read or write with timeouts defaulting to 0, and check for an empty buffer.
 */
package com.synetec.omnidriver.api

interface BasePort {
    @Throws(BaseException::class)
    fun openDevice(bps: BaudRate, dbs: DataBits, par: Parity)

    @Throws(BaseException::class)
    fun closeDevice()

    @Throws(BaseException::class)
    fun clearInputBuffer()

    @Throws(BaseException::class)
    fun readData(expectedLen: Int, timeout: Long = 0): ByteArray

    @Throws(BaseException::class)
    fun writeData(buffer: ByteArray, timeout: Long = 0)

    fun isBufferEmpty(): Boolean
}
