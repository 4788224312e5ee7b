/*
 * Adapts a remote card reader service reached through a binder to the local AT24CxxCardReader API.
 * Every operation runs through invokeRemoteService, which checks that the binder is alive, runs
 * the remote call, logs the arguments and result, and throws ICCardException with the result's
 * message and code when the call reports failure. Any other exception from the call is rewrapped
 * as ICCardException, so callers only have to handle that one type.
 */
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.iccard.IAT24CxxCardReader
import com.synetec.omnidriver.aidl.type.BytesWrapper
import com.synetec.omnidriver.api.AT24CxxCardReader
import com.synetec.omnidriver.api.ICCardException
import com.synetec.omnidriver.log.Logger

internal class AT24CxxCardReaderProxy(remote: IBinder): AT24CxxCardReader {
    companion object {
        internal val logger = Logger.getLogger("AT24CxxCardReader")
    }
    /**
     * Created once from the binder, and every call reuses it; invokeRemoteService checks before
     * each call that its binder is still alive.
     */
    private val cardReader = IAT24CxxCardReader.Stub.asInterface(remote)
    override fun openDevice(mode: Int) {
        invokeRemoteService {
            val ret = it.openDevice(mode)
            logger.debug("openDevice mode: $mode, ret: $ret")
            if (ret.isFail()) {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun closeDevice() {
        invokeRemoteService {
            val ret = it.closeDevice()
            logger.debug("closeDevice ret: $ret")
            if (ret.isFail()) {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun powerUp(vol: Int) {
        invokeRemoteService {
            val ret = it.powerUp(vol)
            logger.debug("powerUp vol: $vol, ret: $ret")
            if (ret.isFail()) {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun powerDown() {
        invokeRemoteService {
            val ret = it.powerDown()
            logger.debug("powerDown ret: $ret")
            if (ret.isFail()) {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun readCard(addr: Int, len: Int): ByteArray {
        return invokeRemoteService {
            // Empty holder passed as an out parameter; its data is returned only when the result
            // reports success.
            val bufWrap = BytesWrapper()
            val ret = it.readCard(addr, len, bufWrap)
            logger.debug("readCard addr: $addr, len: $len, ret: $ret")
            if (ret.isSuccess()) {
                bufWrap.data
            } else {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun writeCard(addr: Int, data: ByteArray) {
        invokeRemoteService {
            val ret = it.writeCard(addr, data)
            // Only the length is logged, so card contents stay out of the debug log.
            logger.debug("writeCard addr: $addr, len: ${data.size}, ret: $ret")
            if (ret.isFail()) {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    override fun setCardType(cardType: Int) {
        invokeRemoteService {
            val ret = it.setCardType(cardType)
            logger.debug("setCardType cardType: $cardType, ret: $ret")
            if (ret.isFail()) {
                throw ICCardException(ret.message, ret.code)
            }
        }
    }

    /**
     * Generic so that readCard can return bytes while the other operations return Unit.
     */
    private fun<R> invokeRemoteService(block: (cardReader: IAT24CxxCardReader) -> R): R {
        // Checked before each call, so a dead service is reported with a fixed message before any
        // remote call is tried.
        if (cardReader == null || !this.cardReader.asBinder().isBinderAlive) {
            throw ICCardException("Remote service is lost or disconnected!")
        }
        return try {
            block(cardReader)
        } catch (ex: ICCardException) {
            // Rethrown unchanged so that the result code set above is not lost to the generic
            // wrapping below.
            throw  ex
        } catch (ex: Exception) {
            // This wrapping keeps only the message, with null becoming an empty string, and drops
            // the original type and cause.
            throw ICCardException(ex.message ?: "")
        }
    }
}
