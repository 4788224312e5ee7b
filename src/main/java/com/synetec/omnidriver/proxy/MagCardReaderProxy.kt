/*
 * Adapts a magnetic-card reader service reached through a binder to the local MagCardReader API.
 * Each operation runs inside invokeRemoteService, which checks that the binder is alive, calls the
 * service, logs the result and turns a failed result into a MagCardException. searchCard wraps the
 * caller's listener in a binder stub, so swipe and failure events from the service are relayed
 * through invokeCallback.
 */
package com.synetec.omnidriver.proxy

import android.os.Bundle
import android.os.IBinder

import com.synetec.omnidriver.aidl.magcard.IMagCardReader
import com.synetec.omnidriver.aidl.magcard.OnSearchListener
import com.synetec.omnidriver.api.MagCardException
import com.synetec.omnidriver.api.MagCardReader
import com.synetec.omnidriver.log.Logger

class MagCardReaderProxy(remote: IBinder) : MagCardReader {
    companion object {
        private val logger = Logger.getLogger("MagCardReader")
    }

    /**
     * This is nullable because asInterface returns an interface that can be null, so
     * invokeRemoteService rejects that case before any call.
     */
    private val magCardReader: IMagCardReader? = IMagCardReader.Stub.asInterface(remote)

    override fun openDevice(mode: Int) {
        invokeRemoteService {
            val ret = it.openDevice(mode)
            logger.debug("openDevice mode: $mode, ret: $ret")
            // A result flagged as failed is rethrown with its message and code, so callers see
            // errors as exceptions rather than return values.
            if (ret.isFail) throw MagCardException(ret.message, ret.code)
        }
    }

    override fun closeDevice() {
        invokeRemoteService {
            val ret = it.closeDevice()
            logger.debug("closeDevice ret: $ret")
            if (ret.isFail) throw MagCardException(ret.message, ret.code)
        }
    }

    override fun searchCard(option: Bundle, listener: MagCardReader.OnSearchListener) {
        invokeRemoteService {
            // Events reach the caller's listener only through this stub, and each event is wrapped
            // in invokeCallback.
            val ret = it.searchCard(option, object : OnSearchListener.Stub() {
                override fun onCardSwipe(tracks: Bundle) {
                    invokeCallback {
                        logger.debug("searchCard => [onCardSwipe(tracks: ${tracks.keySet()})]")
                        listener.onCardSwipe(tracks)
                    }
                }

                override fun onFail(error: Int) {
                    invokeCallback {
                        logger.debug("searchCard => [onFail(error: $error)]")
                        listener.onFail(error)
                    }
                }
            })
            logger.debug("searchCard option: $option, ret: $ret")
            if (ret.isFail) throw MagCardException(ret.message, ret.code)
        }
    }

    override fun stopSearch() {
        invokeRemoteService {
            val ret = it.stopSearch()
            logger.debug("stopSearch ret: $ret")
            if (ret.isFail) throw MagCardException(ret.message, ret.code)
        }
    }

    private fun <R> invokeRemoteService(block: (service: IMagCardReader) -> R): R {
        // This check runs on every call. A null interface or a dead binder fails fast with a
        // MagCardException instead of attempting the remote call.
        if (magCardReader == null || !magCardReader.asBinder().isBinderAlive) {
            throw MagCardException("Remote service is lost or disconnected!")
        }
        try {
            return block(magCardReader)
        } catch (e: MagCardException) {
            throw e
        } catch (e: Exception) {
            throw MagCardException(e.message ?: "")
        }
    }
}
