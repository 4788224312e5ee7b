/*
 * Sends data to a Felica card in one of two ways. exchangeData returns a nullable response, while
 * exchangeDataAsync reports to FelicaListener with the data or with an error code.
 */
package com.synetec.omnidriver.api

interface FelicaCardReader {
    @Throws(Exception::class)
    fun exchangeData(timeoutMs: Int, sendData: ByteArray): ByteArray?

    fun exchangeDataAsync(timeoutMs: Int, sendData: ByteArray, listener: FelicaListener)

    @Throws(Exception::class)
    fun setParamConfig(name: Int, value: Int)

    interface FelicaListener {
        fun onSuccess(data: ByteArray)

        fun onFail(errorCode: Int)
    }
}
