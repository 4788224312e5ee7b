// Stand-in for the Synetec OmniDriver SDK (not served by Maven): the modem. No OmniDriver service hands one out here; every call fails.
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.api.Modem
import com.synetec.omnidriver.api.ModemBPS
import com.synetec.omnidriver.api.ModemDBS
import com.synetec.omnidriver.api.ModemException
import com.synetec.omnidriver.api.ModemPAR
import com.synetec.omnidriver.api.ModemProtocol
import com.synetec.omnidriver.log.Logger

/**
 * The remote binder is neither kept nor read; each method throws ModemException through absent, so
 * neither dial nor readData ever touches a line.
 */
class ModemProxy(remote: IBinder) : Modem {

    companion object {
        internal val logger = Logger.getLogger("Modem")
    }

    private fun absent(): Nothing = throw ModemException("No modem here")

    override fun openDevice(mode: Int) = absent()
    override fun initDial(bps: ModemBPS, dbs: ModemDBS, par: ModemPAR) = absent()
    override fun initSdlc(protocol: ModemProtocol, sdlcAD: Int, sst: Int) = absent()
    override fun dial(atCmd: String) = absent()
    override fun dialOff() = absent()
    override fun getLineStatus(): Int = absent()
    override fun answerModem(bps: ModemBPS): ByteArray = absent()
    override fun isInputBufferEmpty(): Boolean = absent()
    override fun clearInputBuffer() = absent()
    override fun writeData(data: ByteArray, timeout: Int) = absent()
    override fun readData(expectedLen: Int, timeout: Int): ByteArray = absent()
    override fun setConnectTimeout(timeMs: Int) = absent()
    override fun setSNRMTimeout(timeMs: Int) = absent()
    override fun setDCDTimeout(timeMs: Int) = absent()
    override fun ringDetect(): Boolean = absent()
    override fun getRate(): Int = absent()
    override fun reset() = absent()
    override fun closeDevice() = absent()
    override fun setDebugEnabled(enable: Boolean) = absent()
}
