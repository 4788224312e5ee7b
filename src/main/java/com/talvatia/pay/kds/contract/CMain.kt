/*
 * Declares the view and presenter contracts for the main screen: the view exposes reconnect,
 * progress, heartbeat and message-dispatch hooks, while the presenter scans for and checks a
 * server and loads order lists.
 */
package com.talvatia.pay.kds.contract

import android.os.Message
import com.talvatia.pay.kds.base.IBasePresenter
import com.talvatia.pay.kds.base.IBaseView

interface CMain {

    interface IVMain : IBaseView {

        fun resetProgress()

        fun showReconnectLoading()

        fun connectServerSuccess()

        fun dismissReconnectLoading()

        fun heartStauts()

        fun dispatchMessage(msg: Message)

        fun showReconnectFailDialog()

        fun dismissReconnectFailDialog()

    }

    interface IPMain : IBasePresenter {

        fun scanLocalServer(callBack: ((Boolean) -> Unit)?)

        fun checkServer(callBack: ((Boolean) -> Unit)? = null)

        fun loadKDSOrderList(orderNos: List<String>? = null)

    }

}
