/*
 * Adapts a bound IBinder to the MifareCardReader API by forwarding each call to the remote
 * IMifareCardReader service. Every method runs its call through invokeRemoteService, which first
 * checks that the binder is alive. The remote side fills IntWrapper, LongWrapper or BytesWrapper
 * out-parameters and returns a result object. Its success or fail flag decides whether the method
 * returns the wrapped value or throws RFCardException carrying the remote message and code. Each
 * call is logged at debug level with its arguments and result.
 */
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.rfcard.IMifareCardReader
import com.synetec.omnidriver.aidl.type.BytesWrapper
import com.synetec.omnidriver.aidl.type.IntWrapper
import com.synetec.omnidriver.aidl.type.LongWrapper
import com.synetec.omnidriver.api.KeyType
import com.synetec.omnidriver.api.MifareCardReader
import com.synetec.omnidriver.api.RFCardException
import com.synetec.omnidriver.api.RequestMode
import com.synetec.omnidriver.log.Logger

internal class MifareCardReaderProxy(remote: IBinder?) : MifareCardReader {
    /**
     * Null when the given binder is null; invokeRemoteService then reports the service as lost
     * instead of failing with a null dereference.
     */
    private val mifareCardReader: IMifareCardReader? = IMifareCardReader.Stub.asInterface(remote)
    override fun requestCard(mode: RequestMode): Int = invokeRemoteService {
        val tagType = IntWrapper()
        // tagType is an out-parameter written by the remote call, and its data is only returned
        // when ret reports success.
        val ret = it.requestCard(mode.value, tagType)
        logger.debug("requestCard mode: $mode, tagType: ${tagType.data}, ret: $ret")
        if (ret.isSuccess) {
            tagType.data
        } else {
            // Keeps the remote error code, so callers can tell reader failures apart from the
            // code-less errors made in invokeRemoteService.
            throw RFCardException(ret.message, ret.code)
        }
    }

    override fun antiCollide(): Long = invokeRemoteService {
        val snr = LongWrapper()
        val ret = it.antiCollide(snr)
        logger.debug("antiCollide snr: ${snr.data}, ret: $ret")
        if (ret.isSuccess) {
            snr.data
        } else {
            throw RFCardException(ret.message, ret.code)
        }
    }

    override fun selectCard(snr: Long): Int = invokeRemoteService {
        val cardType = IntWrapper()
        val ret = it.selectCard(snr, cardType)
        logger.debug("selectCard snr: $snr, cardType: ${cardType.data}, ret: $ret")
        if (ret.isSuccess) {
            cardType.data
        } else {
            throw RFCardException(ret.message, ret.code)
        }
    }

    override fun authSector(sectorNo: Int, keyType: KeyType, key: ByteArray) {
        invokeRemoteService {
            // Only the sector number and key type go to the log, never the key bytes.
            val ret = it.authSector(sectorNo, keyType.value, key)
            logger.debug("authSector sectorNo: $sectorNo, keyType: $keyType, ret: $ret")
            if (ret.isFail) {
                throw RFCardException(ret.message, ret.code)
            }
        }
    }

    override fun writeBlock(blockNo: Int, data: ByteArray) {
        invokeRemoteService {
            val ret = it.writeBlock(blockNo, data)
            logger.debug("writeBlock blockNo: $blockNo, ret: $ret")
            if (ret.isFail) {
                throw RFCardException(ret.message, ret.code)
            }
        }
    }

    override fun readBlock(blockNo: Int): ByteArray = invokeRemoteService {
        val data = BytesWrapper()
        val ret = it.readBlock(blockNo, data)
        logger.debug("readBlock blockNo: $blockNo, ret: $ret")
        if (ret.isSuccess) {
            // The array comes straight from the wrapper the remote call filled.
            data.data
        } else {
            throw RFCardException(ret.message, ret.code)
        }
    }

    override fun increaseValue(blockNo: Int, value: Int) {
        invokeRemoteService {
            val ret = it.increaseValue(blockNo, value)
            logger.debug("increaseValue blockNo: $blockNo, value: $value, ret: $ret")
            if (ret.isFail) {
                throw RFCardException(ret.message, ret.code)
            }
        }
    }

    override fun decreaseValue(blockNo: Int, value: Int) {
        invokeRemoteService {
            val ret = it.decreaseValue(blockNo, value)
            logger.debug("decreaseValue blockNo: $blockNo, value: $value, ret: $ret")
            if (ret.isFail) {
                throw RFCardException(ret.message, ret.code)
            }
        }
    }

    override fun restoreRAM(blockNo: Int) {
        invokeRemoteService {
            val ret = it.restoreRAM(blockNo)
            logger.debug("restoreRAM blockNo: $blockNo, ret: $ret")
            if (ret.isFail) {
                throw RFCardException(ret.message, ret.code)
            }
        }
    }

    override fun transferRAM(blockNo: Int) {
        invokeRemoteService {
            val ret = it.transferRAM(blockNo)
            logger.debug("transferRAM blockNo: $blockNo, ret: $ret")
            if (ret.isFail) {
                throw RFCardException(ret.message, ret.code)
            }
        }
    }

    // Runs the call on the remote reader, wrapping any non-RFCardException failure into an RFCardException
    private fun <R> invokeRemoteService(
        block: (IMifareCardReader) -> R
    ): R {
        // A null proxy and a dead binder both fall through to the final throw below.
        mifareCardReader?.let {
            if (it.asBinder()?.isBinderAlive == true) {
                return try {
                    return block(it)
                } catch (e: RFCardException) {
                    throw e
                } catch (e: Exception) {
                    // Any other exception, such as a binder RemoteException, becomes an
                    // RFCardException without a code, with an empty message when the original has
                    // none.
                    throw RFCardException(e.message ?: "")
                }
            }
        }
        throw RFCardException("Remote service is lost or disconnected!")
    }

    companion object {
        /**
         * One logger for the whole class, so every instance writes under the same tag.
         */
        internal val logger: Logger = Logger.getLogger("MifareCardReader")
    }
}
