// Stand-in for the Synetec OmniDriver SDK (not served by Maven): the contact card reader. No OmniDriver service hands one out here; every call fails.
package com.synetec.omnidriver.proxy

import android.os.Bundle
import android.os.IBinder
import com.synetec.omnidriver.aidl.iccard.ApduCommand
import com.synetec.omnidriver.aidl.iccard.ApduResponse
import com.synetec.omnidriver.aidl.type.IntWrapper
import com.synetec.omnidriver.api.ICCardException
import com.synetec.omnidriver.api.ICCardReader

/**
 * The remote binder is neither kept nor read; every method, searchCard included, throws
 * ICCardException at once and never calls its listener.
 */
class ICCardReaderProxy(remote: IBinder) : ICCardReader {

    private fun absent(): Nothing = throw ICCardException("No card reader here")

    override fun openDevice(mode: Int) = absent()
    override fun closeDevice() = absent()
    override fun powerUp(protocol: IntWrapper): ByteArray = absent()
    override fun powerDown() = absent()
    override fun initModule(vol: Int, mode: Int) = absent()
    override fun ioctl(cmd: Int, data: ByteArray): ByteArray = absent()
    override fun exchangeApdu(apdu: ByteArray): ByteArray = absent()
    override fun receiveApdu(cmd: ApduCommand, response: ApduResponse): ByteArray = absent()
    override fun isCardIn(): Boolean = absent()
    override fun getTokenId(): Int = absent()
    override fun searchCard(listener: ICCardReader.OnSearchListener) = absent()
    override fun searchCard(option: Bundle, listener: ICCardReader.OnSearchListener) = absent()
    override fun stopSearch() = absent()
    override fun sendApdu(cmd: ApduCommand, data: ByteArray): ApduResponse = absent()
}
