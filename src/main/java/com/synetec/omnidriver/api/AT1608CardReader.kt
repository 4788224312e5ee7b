/*
 * Declares the calls for an AT1608 card reader, each throwing AT1608CardException. It has the same
 * open, power, read and write calls as AT1604CardReader, plus ioTest, access-status, fuse,
 * user-zone and key calls. Its authenticate call takes its calculation from the caller through the
 * nested GcCalculator.
 */
package com.synetec.omnidriver.api

import com.synetec.omnidriver.aidl.type.BytesWrapper
import com.synetec.omnidriver.aidl.type.IntWrapper

interface AT1608CardReader {
    @Throws(AT1608CardException::class)
    fun openDevice(mode: Int = 0)

    @Throws(AT1608CardException::class)
    fun closeDevice()

    @Throws(AT1608CardException::class)
    fun powerUp(vol: Int): ByteArray

    @Throws(AT1608CardException::class)
    fun powerDown()

    @Throws(AT1608CardException::class)
    fun ioTest()

    @Throws(AT1608CardException::class)
    fun readCard(addr: Int, len: Int): ByteArray

    @Throws(AT1608CardException::class)
    fun writeCard(addr: Int, data: ByteArray)

    @Throws(AT1608CardException::class)
    fun readAccessStatus(): Int

    @Throws(AT1608CardException::class)
    fun changeAccessStatus(status: Int)

    /**
     * Takes IntWrapper and BytesWrapper holders and returns nothing, whereas writeAuthInfo takes
     * plain Int and ByteArray values.
     */
    @Throws(AT1608CardException::class)
    fun readAuthInfo(aac: IntWrapper, nc: BytesWrapper)

    @Throws(AT1608CardException::class)
    fun writeAuthInfo(aac: Int, nc: ByteArray, gc: ByteArray)

    @Throws(AT1608CardException::class)
    fun readFuse(): Int

    @Throws(AT1608CardException::class)
    fun writeFuse()

    @Throws(AT1608CardException::class)
    fun setUserZone(zone: Int)

    @Throws(AT1608CardException::class)
    fun verifyKey(rwFlag: Int, password: ByteArray): Int

    @Throws(AT1608CardException::class)
    fun changeKey(rwFlag: Int, password: ByteArray)

    @Throws(AT1608CardException::class)
    fun readError(rwFlag: Int): Int

    /**
     * The calculator passed here supplies the ByteArray computation from key and nc, because this
     * interface defines no such computation of its own.
     */
    @Throws(AT1608CardException::class)
    fun authenticate(key: ByteArray, calculator: GcCalculator): Int

    interface GcCalculator {
        fun onCalculate(key: ByteArray, nc: ByteArray): ByteArray
    }
}
