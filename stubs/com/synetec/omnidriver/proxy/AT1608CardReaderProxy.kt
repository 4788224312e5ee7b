// Stand-in for the Synetec OmniDriver SDK (not served by Maven): the AT1608 card reader. No OmniDriver service hands one out here; every call fails.
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.type.BytesWrapper
import com.synetec.omnidriver.aidl.type.IntWrapper
import com.synetec.omnidriver.api.AT1608CardException
import com.synetec.omnidriver.api.AT1608CardReader

/**
 * The remote binder is neither kept nor read; each method throws AT1608CardException through
 * absent, whatever return type it declares.
 */
class AT1608CardReaderProxy(remote: IBinder) : AT1608CardReader {

    private fun absent(): Nothing = throw AT1608CardException("No AT1608 card reader here")

    override fun openDevice(mode: Int) = absent()
    override fun closeDevice() = absent()
    override fun powerUp(vol: Int): ByteArray = absent()
    override fun powerDown() = absent()
    override fun ioTest() = absent()
    override fun readCard(addr: Int, len: Int): ByteArray = absent()
    override fun writeCard(addr: Int, data: ByteArray) = absent()
    override fun readAccessStatus(): Int = absent()
    override fun changeAccessStatus(status: Int) = absent()
    override fun readAuthInfo(aac: IntWrapper, nc: BytesWrapper) = absent()
    override fun writeAuthInfo(aac: Int, nc: ByteArray, gc: ByteArray) = absent()
    override fun readFuse(): Int = absent()
    override fun writeFuse() = absent()
    override fun setUserZone(zone: Int) = absent()
    override fun verifyKey(rwFlag: Int, password: ByteArray): Int = absent()
    override fun changeKey(rwFlag: Int, password: ByteArray) = absent()
    override fun readError(rwFlag: Int): Int = absent()
    override fun authenticate(key: ByteArray, calculator: AT1608CardReader.GcCalculator): Int = absent()
}
