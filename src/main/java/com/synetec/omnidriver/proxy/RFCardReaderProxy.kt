/*
 * Adapts the app-facing RFCardReader API onto a remote IRFCardReader binder service, turning each
 * call into one AIDL call. Every method goes through invokeRemoteService, which checks that the
 * binder is alive and turns any failure into an RFCardException. The remote calls return a
 * ResultWrapper status, and values come back through wrapper objects that the service fills in.
 * Search and activation results arrive later through AIDL listener stubs that pass them on to the
 * caller's listener. Mifare and Felica readers are handed out as proxies wrapping binders that the
 * same service returns.
 */
package com.synetec.omnidriver.proxy

import android.os.Bundle
import android.os.IBinder
import com.synetec.omnidriver.aidl.rfcard.ActivateCardResult
import com.synetec.omnidriver.aidl.rfcard.CardEmulationListener
import com.synetec.omnidriver.aidl.rfcard.CardEmulationParam
import com.synetec.omnidriver.aidl.rfcard.IRFCardReader
import com.synetec.omnidriver.aidl.rfcard.OnActivateListener
import com.synetec.omnidriver.aidl.rfcard.OnSearchListener
import com.synetec.omnidriver.aidl.type.BooleanWrapper
import com.synetec.omnidriver.aidl.type.BytesWrapper
import com.synetec.omnidriver.aidl.type.IntWrapper
import com.synetec.omnidriver.aidl.type.ResultWrapper
import com.synetec.omnidriver.api.CardType
import com.synetec.omnidriver.api.FelicaCardReader
import com.synetec.omnidriver.api.MifareCardReader
import com.synetec.omnidriver.api.OpenMode
import com.synetec.omnidriver.api.RFCardException
import com.synetec.omnidriver.api.RFCardReader
import com.synetec.omnidriver.log.Logger

/**
 * Keeps no state of its own beyond the service interface, so each method maps to exactly one
 * remote call; any open or close order is left to the service to enforce through its ResultWrapper
 * codes.
 */
internal class RFCardReaderProxy(remote: IBinder) : RFCardReader {

    /**
     * Stub.asInterface gives a local object when the service runs in this process, or otherwise a
     * binder proxy; invokeRemoteService checks it for null before every use.
     */
    private val rfCardReader = IRFCardReader.Stub.asInterface(remote)

    override fun openDevice(openMode: OpenMode) {
        invokeRemoteService {
            val ret: ResultWrapper = it.openDevice(openMode.value)
            logger.debug("openDevice mode: $openMode, ret: $ret")
            // A failed status becomes an RFCardException carrying the service's own message and
            // code, so callers see the remote error code unchanged.
            if (ret.isFail) throw RFCardException(ret.message, ret.code)
        }
    }

    override fun closeDevice() {
        invokeRemoteService {
            val ret: ResultWrapper = it.closeDevice()
            logger.debug("closeDevice ret: $ret")
            if (ret.isFail) throw RFCardException(ret.message, ret.code)
        }
    }

    override fun getTokenId(): Int {
        return invokeRemoteService {
            val tokenId = IntWrapper()
            // IntWrapper is an out parameter: the service writes the token into it, and its data
            // is read only when the status is a success.
            val ret: ResultWrapper = it.getTokenId(tokenId)
            logger.debug("getTokenId tokenId: ${tokenId.data}, ret: $ret")
            if (ret.isSuccess) tokenId.data else throw RFCardException(ret.message, ret.code)
        }
    }

    override fun searchCard(option: Bundle, listener: RFCardReader.OnSearchListener) {
        invokeRemoteService {
            // The status returned here only says whether the search started; the card result comes
            // later through onCardPass or onFail on this stub.
            val ret: ResultWrapper = it.searchCard(option, object : OnSearchListener.Stub() {
                override fun onCardPass(cardType: Int) {
                    // The raw integer type is converted with ofCardType before it reaches the
                    // caller's listener, so unknown codes are delivered as PRO_CARD.
                    invokeCallback {
                        logger.debug("searchCard => [onCardPass(cardType: ${ofCardType(cardType)})]")
                        listener.onCardPass(ofCardType(cardType))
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
            if (ret.isFail) throw RFCardException(ret.message, ret.code)
        }
    }

    override fun searchCardAndActivate(option: Bundle, listener: RFCardReader.OnActivateListener) {
        invokeRemoteService {
            val ret: ResultWrapper = it.searchCardAndActivate(option, object : OnActivateListener.Stub() {
                override fun onCardActivate(activateResult: ActivateCardResult) {
                    invokeCallback {
                        logger.debug("searchCardAndActivate => [onCardActivate(cardType: ${ofCardType(activateResult.cardType)})]")
                        // respData is the activation response the service put in the parcelable,
                        // passed on together with the converted card type.
                        listener.onCardActivate(ofCardType(activateResult.cardType), activateResult.respData)
                    }
                }

                override fun onFail(error: Int) {
                    invokeCallback {
                        logger.debug("searchCardAndActivate => [onFail(error: $error)]")
                        listener.onFail(error)
                    }
                }
            })
            logger.debug("searchCardAndActivate option: $option, ret: $ret")
            if (ret.isFail) throw RFCardException(ret.message, ret.code)
        }
    }

    override fun stopSearch() {
        invokeRemoteService {
            val ret: ResultWrapper = it.stopSearch()
            logger.debug("stopSearch ret: $ret")
            if (ret.isFail) throw RFCardException(ret.message, ret.code)
        }
    }

    override fun getMifareCardReader(bundle: Bundle): MifareCardReader {
        return invokeRemoteService {
            val ret = it.getMifareCardReader(bundle)
            logger.debug("getMifareCardReader bundle: $bundle, ret: $ret")
            // A null binder from the service means no Mifare reader is available, reported with
            // the fixed message "Fail" and code 1.
            if (ret == null) throw RFCardException("Fail", 1)
            MifareCardReaderProxy(ret)
        }
    }

    override fun isCardExist(): Boolean {
        return invokeRemoteService {
            val isExist = BooleanWrapper()
            val ret: ResultWrapper = it.isCardExist(isExist)
            logger.debug("isCardExist isExist: ${isExist.data}, ret: $ret")
            // BooleanWrapper works like the other out parameters: its data is valid only when the
            // status is a success.
            if (ret.isSuccess) isExist.data else throw RFCardException(ret.message, ret.code)
        }
    }

    override fun activate(cardType: CardType): ByteArray {
        return invokeRemoteService {
            val activateResult = ActivateCardResult()
            // The service fills activateResult in place; only its respData goes back to the
            // caller, and its cardType field is not used here.
            val ret: ResultWrapper = it.activate(cardType.value, activateResult)
            logger.debug("activate cardType: $cardType, activateResult: $activateResult, ret: $ret")
            if (ret.isSuccess) activateResult.respData else throw RFCardException(ret.message, ret.code)
        }
    }

    override fun deactivate() {
        invokeRemoteService {
            val ret: ResultWrapper = it.deactivate()
            logger.debug("deactivate ret: $ret")
            if (ret.isFail) throw RFCardException(ret.message, ret.code)
        }
    }

    override fun exchangeApdu(apdu: ByteArray): ByteArray {
        return invokeRemoteService {
            val apduResp = BytesWrapper()
            val ret: ResultWrapper = it.exchangeApdu(apdu, apduResp)
            logger.debug("exchangeApdu ret: $ret")
            // Success is judged with isApduSuccess rather than isSuccess, so the APDU exchange
            // follows its own success rule in ResultWrapper.
            if (ret.isApduSuccess) apduResp.data else throw RFCardException(ret.message, ret.code)
        }
    }

    override fun halt() {
        invokeRemoteService {
            val ret: ResultWrapper = it.halt()
            logger.debug("halt ret: $ret")
            if (ret.isFail) throw RFCardException(ret.message, ret.code)
        }
    }

    override fun setParamConfig(key: Int, value: Int) {
        invokeRemoteService {
            val ret: ResultWrapper = it.setParamConfig(key, value)
            logger.debug("setParamConfig key: $key, value: $value, ret: $ret")
            if (ret.isFail) throw RFCardException(ret.message, ret.code)
        }
    }

    override fun startCardEmulation(
        cardEmulationParam: CardEmulationParam, listener: RFCardReader.OnCardEmulationListener
    ) {
        invokeRemoteService {
            // Unlike the search listeners, these callbacks call the caller's listener directly,
            // without going through invokeCallback or logging.
            val ret: ResultWrapper = it.startCardEmulation(cardEmulationParam, object : CardEmulationListener.Stub() {
                override fun onSuccess() {
                    listener.onSuccess()
                }

                override fun onFail(error: Int) {
                    listener.onFail(error)
                }
            })
            logger.debug("startCardEmulation ret: $ret")
            if (ret.isFail) throw RFCardException(ret.message, ret.code)
        }
    }

    override fun stopCardEmulation() {
        invokeRemoteService {
            val ret: ResultWrapper = it.stopCardEmulation()
            logger.debug("stopCardEmulation ret: $ret")
            if (ret.isFail) throw RFCardException(ret.message, ret.code)
        }
    }

    override fun getFelicaCardReader(bundle: Bundle): FelicaCardReader {
        return invokeRemoteService {
            val ret = it.getFelicaCardReader(bundle)
            logger.debug("getFelicaCardReader ret: $ret")
            // Same null rule as getMifareCardReader: a missing Felica binder throws "Fail" with
            // code 1.
            if (ret == null) throw RFCardException("Fail", 1)
            FelicaCardReaderProxy(ret)
        }
    }

    /**
     * Invoke remote service
     * @param block (IRFCardReader) -> R
     * @return R
     * @throws RFCardException
     */
    private fun <R> invokeRemoteService(block: (IRFCardReader) -> R): R {
        // A null interface skips the block and falls through to the lost-service exception below.
        rfCardReader?.let {
            // A dead binder would fail inside the block anyway; checking it first gives a clear
            // error before any remote call is tried.
            if (it.asBinder().isBinderAlive) {
                try {
                    // let is inline, so this return leaves invokeRemoteService itself with the
                    // block's result and skips the final throw.
                    return block(it)
                } catch (e: RFCardException) {
                    // Exceptions the blocks throw for failed statuses are rethrown as they are, so
                    // their service codes are kept.
                    throw e
                } catch (e: Exception) {
                    // Other errors, such as a remote exception during the transaction, are wrapped
                    // with their message, or an empty string when the message is null.
                    throw RFCardException(e.message ?: "")
                }
            }
        }
        // Reached only when the interface is null or its binder is dead.
        throw RFCardException("Remote service is lost or disconnected!")
    }

    companion object {
        /**
         * One logger shared by every instance, under the tag "RFCardReader".
         */
        private val logger = Logger.getLogger("RFCardReader")

        /**
         * Convert CardType from AIDL
         * @param cardType CardType: Int
         */
        private fun ofCardType(cardType: Int): CardType {
            // Maps service codes 0 to 8 onto CardType. Any other value falls back to PRO_CARD, so
            // 9 and 2 both give PRO_CARD and the caller cannot tell them apart.
            return when (cardType) {
                0 -> CardType.S50_CARD
                1 -> CardType.S70_CARD
                2 -> CardType.PRO_CARD
                3 -> CardType.S50_PRO_CARD
                4 -> CardType.S70_PRO_CARD
                5 -> CardType.TYPEB_CARD
                6 -> CardType.VAS_CARD
                7 -> CardType.FELICA_CARD
                8 -> CardType.ULTRALIGHT
                else -> CardType.PRO_CARD
            }
        }
    }
}
