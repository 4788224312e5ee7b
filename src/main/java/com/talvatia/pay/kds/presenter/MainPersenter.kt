/*
 * Drives the main KDS screen: finding and connecting to a local server, and reloading the order
 * list. `checkServer` first tries the address saved under `offline_server`. If none is saved or
 * the connection fails, it falls back to `scanLocalServer`. The scan collects found devices into
 * `deviceList`, then opens an IP-selection dialog whose completion reports a connected server to
 * the view. The `isScan` flag blocks overlapping scans. A handler maps message codes to view
 * calls: heartbeat updates the status, and a websocket message with `arg1 == 1` resets progress
 * and reloads orders.
 */
package com.talvatia.pay.kds.presenter

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.contract.CMain
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.data.OnDataListener
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.dialog.IPSelectDialog
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.model.Device
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.LanScanner
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class MainPersenter(mContext: Context?, mView: CMain.IVMain) :
    BasePresenter<CMain.IVMain>(mContext, mView as IBaseView<Any>), CMain.IPMain {

    var isScan = false;

    var isShowDish = false;

    val HANDLER_HEART = 999

    val HANDLER_WEBSOCKET_MSG = 888

    var duration = AtomicInteger(15000)

    var isDurationRun = AtomicBoolean(false)

    var handler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            // The base dispatch runs first, then the `what` code is checked. Websocket messages
            // with any `arg1` other than 1 do nothing here.
            super.dispatchMessage(msg)
            if (msg.what == HANDLER_HEART) {
                mView.heartStauts()
            } else if (msg.what == HANDLER_WEBSOCKET_MSG) {
                if (msg.arg1 == 1) {
                    mView.resetProgress()
                    loadKDSOrderList();
                }
            }
        }
    }

    override fun loadKDSOrderList() {
        // Only a failed request is handled here, as a toast. The returned order list is not read
        // by this method.
        DataManager.getInstance()
            .getKDSOrderList(true, object : OnDataListener<MutableList<KDSOrderModel>> {
                override fun callBack(status: HttpStatus<MutableList<KDSOrderModel>>) {
                    if (!status.success) {
                        AppInfoUtils.toast(status.msg)
                    }
                }
            })
    }

    override fun scanLocalServer() {
        // `isScan` stays true until `onFinished`, so calls made during a scan return at once.
        if (isScan) return
        isScan = true;
        // Hiding first replaces any loading indicator already shown with the search message.
        mView?.hideLoading()
        mView?.showLoading("正在搜索局域网主收银机....")
        // Cleared so the dialog lists only devices found by this scan.
        deviceList.clear()
        LanScanner.getInstance()
            .scanServer(object : LanScanner.OnScanListener {
                override fun onFound(device: Device) {
                    deviceList.add(device)
                }

                override fun onFinished() {
                    // The selection dialog still opens after this toast, with an empty list.
                    if (deviceList.isEmpty()) {
                        AppInfoUtils.toast("未搜索到本地主收银机，请确认主收银机是否开启/网段")
                    }
                    DialogUtils.showIpSelectDialog(
                        mContext as Activity,
                        deviceList,
                        object : IPSelectDialog.SelectServerListener {
                            override fun selectServerComplete() {
                                mView!!.connectServerSuccess()
                            }
                        })
                    isScan = false
                    mView?.hideLoading()
                }

            })
    }

    override fun checkServer() {
        // An empty default means no server was saved, which sends control straight to a LAN scan.
        val url = SharedPreferencesUtil.get("offline_server", "");
        if (TextUtils.isEmpty(url)) {
            scanLocalServer();
        } else {
            DataManager.getInstance()
                .connectServer(url, object : OnDataListener<Any> {
                    override fun callBack(status: HttpStatus<Any>) {
                        if (status.success) {
                            mView?.connectServerSuccess();
                        } else {
                            // A failed connection to the saved address also falls back to
                            // scanning.
                            scanLocalServer();
                        }
                    }
                })
        }
    }

    /**
     * Filled by `onFound` during a scan and handed to the selection dialog in `onFinished`.
     */
    var deviceList = mutableListOf<Device>()
}
