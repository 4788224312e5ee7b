/*
 * Adapts the CashBox API onto a remote ICashBox binder service. Both calls run through
 * invokeRemoteService and throw CashBoxException, with the remote message and code, when a result
 * reports failure.
 */
package com.synetec.omnidriver.proxy

import android.os.IBinder
import com.synetec.omnidriver.aidl.cashbox.ICashBox
import com.synetec.omnidriver.api.CashBox
import com.synetec.omnidriver.api.CashBoxException
import com.synetec.omnidriver.log.Logger

class CashBoxProxy(remote: IBinder) : CashBox {

    companion object {
        private val logger: Logger = Logger.getLogger("CashBox")
    }

    private val cashBox: ICashBox? = ICashBox.Stub.asInterface(remote)

    override fun openBox() {
        invokeRemoteService { cashBox ->
            val wrapper = cashBox.openBox()
            logger.debug("openBox ret: $wrapper")
            if (wrapper.isFail) {
                throw CashBoxException(wrapper.message, wrapper.code)
            }
        }
    }

    override fun setCtrlKeyEnabled(enabled: Boolean) {
        invokeRemoteService { cashBox ->
            val wrapper = cashBox.setCtrlKeyEnabled(enabled)
            logger.debug("setCtrlKeyEnabled enabled: $enabled, ret: $wrapper")
            if (wrapper.isFail) {
                throw CashBoxException(wrapper.message, wrapper.code)
            }
        }
    }

    /**
     * Each call first checks that the binder is present and alive. A CashBoxException is rethrown
     * as is, so remote codes survive. Other exceptions, such as a binder failure after the check,
     * are wrapped with their message only, or with an empty string when they have none.
     */
    private fun <R> invokeRemoteService(block: (ICashBox) -> R): R {
        val cashBox = this.cashBox
        if (cashBox == null || !cashBox.asBinder().isBinderAlive) {
            throw CashBoxException("Remote service is lost or disconnected!")
        } else {
            try {
                return block(cashBox)
            } catch (e: CashBoxException) {
                throw e
            } catch (e: Exception) {
                throw CashBoxException(e.message ?: "")
            }
        }
    }
}
