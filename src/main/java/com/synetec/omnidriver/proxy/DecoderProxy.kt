/*
 * Forwards Decoder calls across a Binder to a remote decoder service. Each method runs through
 * invokeRemoteService, which checks that the binder is alive and then calls the AIDL method. That
 * call returns a status object and, for getters, fills an IntWrapper or StringWrapper
 * out-parameter whose data is returned on success. A failed status becomes a DecoderException with
 * the remote message and code, and any other exception is rewrapped, so callers only ever see
 * DecoderException.
 */
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.decoder.IDecoder
import com.synetec.omnidriver.aidl.type.IntWrapper
import com.synetec.omnidriver.aidl.type.StringWrapper
import com.synetec.omnidriver.api.Decoder
import com.synetec.omnidriver.api.DecoderException
import com.synetec.omnidriver.log.Logger

/** Decoder Proxy */
class DecoderProxy(remote: IBinder) : Decoder {

  /**
   * Resolved once at construction and reused by every call, so a dead binder is only noticed per
   * call inside invokeRemoteService.
   */
  private val decoder = IDecoder.Stub.asInterface(remote)

  /**
   * Returns nothing on success; a failed status surfaces as a DecoderException with the remote
   * code.
   */
  override fun init(decoderId: Int) {
    invokeRemoteService {
      val ret = it.init(decoderId)
      logger.debug("init  ret: $ret")
      if (ret.isFail()) {
        throw DecoderException(ret.message, ret.code)
      }
    }
  }

  override fun exit() {
    invokeRemoteService {
      val ret = it.exit()
      logger.debug("init  ret: $ret")
      if (ret.isFail()) {
        throw DecoderException(ret.message, ret.code)
      }
    }
  }

  override fun getSupportedDecoder(): Int {
    return invokeRemoteService {
      // Out-parameter filled by the remote side; its data is read only after the status reports
      // success.
      val decoders = IntWrapper()
      val ret = it.getSupportedDecoder(decoders)
      logger.debug("getSupportedDecoder ret: $ret")
      if (!ret.isSuccess()) {
        throw DecoderException(ret.message, ret.code)
      }
      return@invokeRemoteService decoders.data
    }
  }

  override fun setDecodeProperty(propertyClass: Int, key: Int, value: Int) {
    invokeRemoteService {
      val ret = it.setDecodeProperty(propertyClass, key, value)
      logger.debug("setDecodeProperty  ret: $ret")
      if (ret.isFail()) {
        throw DecoderException(ret.message, ret.code)
      }
    }
  }

  override fun getDecodeProperty(propertyClass: Int, key: Int): Int {
    return invokeRemoteService {
      val value = IntWrapper()
      val ret = it.getDecodeProperty(propertyClass, key, value)
      logger.debug("getDecodeProperty  ret: $ret")
      if (!ret.isSuccess()) {
        throw DecoderException(ret.message, ret.code)
      }
      return@invokeRemoteService value.data
    }
  }

  /**
   * The decoded text comes back through the StringWrapper; failure is signalled only by the
   * exception.
   */
  override fun decode(data: ByteArray, imageWidth: Int, imageHeight: Int): String {
    return invokeRemoteService {
      val decodeResult = StringWrapper()
      val ret = it.decode(data, imageWidth, imageHeight, decodeResult)
      logger.debug("decode  ret: $ret")
      if (!ret.isSuccess()) {
        throw DecoderException(ret.message, ret.code)
      }
      return@invokeRemoteService decodeResult.data
    }
  }

  override fun getCodeType(): Int {
    return invokeRemoteService {
      val codeType = IntWrapper()
      val ret = it.getCodeType(codeType)
      logger.debug("getCodeType  ret: $ret")
      if (!ret.isSuccess()) {
        throw DecoderException(ret.message, ret.code)
      }
      return@invokeRemoteService codeType.data
    }
  }

  override fun getDecodeInfo(): String {
    return invokeRemoteService {
      val codeInfo = StringWrapper()
      val ret = it.getDecodeInfo(codeInfo)
      logger.debug("getDecodeInfo  ret: $ret")
      if (!ret.isSuccess()) {
        throw DecoderException(ret.message, ret.code)
      }
      return@invokeRemoteService codeInfo.data
    }
  }

  // Runs the block against the remote decoder, wrapping any non-decoder failure in a DecoderException
  private fun <R> invokeRemoteService(block: (IDecoder) -> R): R {
    // Checked before each call so a disconnected service fails fast instead of reaching the remote
    // method.
    if (this.decoder === null || !this.decoder.asBinder().isBinderAlive()) {
      throw DecoderException("Remote service is lost or disconnected!")
    }

    try {
      return block(this.decoder)
    } catch (e: DecoderException) {
      // Rethrown unchanged so the remote code survives; the generic catch below would replace it.
      throw e
    } catch (e: Exception) {
      // Other exceptions lose their type and get no code, and a missing message becomes an empty
      // one.
      throw DecoderException(e.message ?: "")
    }
  }

  companion object {
    /**
     * Shared by all instances and tagged with the class's simple name.
     */
    private val logger = Logger.getLogger(DecoderProxy::class.java.simpleName)
  }
}
