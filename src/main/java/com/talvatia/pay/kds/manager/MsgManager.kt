/*
 * Routes WebSocket text by its integer type field: type 1 goes to the registered callback, type 2
 * is a print message, a missing type is ignored and anything else is logged. Print messages are
 * handled only when their kdsSn equals this device's UUID. handleMsgSet then deduplicates them by
 * msgId, and the cashier kind and version decide whether the ticket prints locally. Any exception,
 * including a JSON parse error, is caught and logged in handleKDSMsg.
 */
package com.talvatia.pay.kds.manager

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.MyWebSocketService
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.print.KDSPrintManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.saas.model.kds.PrintMsg
import com.talvatia.pay.saas.utils.ObjectJsonMapper
import okhttp3.WebSocket
import org.json.JSONException
import org.json.JSONObject

object MsgManager {


    /**
     * Set through setMsgCallBack; until then, type 1 messages are dropped.
     */
    private var webSocketCallback: MyWebSocketService.WebSocketCallback? = null

    /**
     * Holds every msgId already handled; nothing in this object removes entries.
     */
    var handleMsgSet = mutableSetOf<String>()

    fun setMsgCallBack(callback: MyWebSocketService.WebSocketCallback) {
        this.webSocketCallback = callback
    }


    fun handleKDSMsg(txt: String, webSocket: WebSocket?, msgJson: String) {
        try {
            val jsonObject = JSONObject(msgJson)
            // optInt yields -1 when type is absent or not numeric, and the -1 branch ignores it.
            val type = jsonObject.optInt("type", -1)
            when (type) {
                1 -> {
                    webSocketCallback?.haveMsg(type, msgJson)
                };
                2 -> printMsg(txt, webSocket, msgJson);
                -1 -> {}
                else -> XLog.i("不支持的消息 $msgJson");
            }
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(" Exception :${e.message} ")
        }
    }


    @Throws(JSONException::class)
    private fun printMsg(txt: String, webSocket: WebSocket?, json: String) {
        val msg = ObjectJsonMapper.parseJsonObject(json, PrintMsg::class.java)
        //判断是否是当前设备uuid
        if (AppInfoUtils.getDeviceUUID(AppGlobals.get()).equals(msg.kdsSn)) {
            // The reply and the DataManager record come before the duplicate check, so a repeated
            // msgId is still acknowledged each time it arrives.
            if (!TextUtils.isEmpty(msg.msgId)) {
                //只有当前设备才回复 msgId，并记录消息
                webSocket?.send(
                    JSONObject().apply {
                        put("msgId", msg.msgId)
                    }.toString()
                )
                DataManager.getInstance().handleMsg(msg.msgId)
            }
            XLog.i("${txt}  打印 " + msg.msgId)
            // add returns false for an id already in the set, which ends processing; an empty
            // msgId skips this check and is always processed.
            if (!TextUtils.isEmpty(msg.msgId) && !handleMsgSet.add(msg.msgId)) {
                XLog.i("${txt}    消息已经处理 $json")
                return
            }
            when {
                // Only ticketType 0 with non-empty printJson goes further; other print messages
                // stop after the log line.
                msg != null && !msg.printJson.isNullOrEmpty() && msg.ticketType == 0 -> {
                    //打印的厨单
                    if (LMAppConfig.isWinCashier) {//判断是否是 Win 收银端
                        // On a Win cashier, a version of 5.8.9 or higher only logs, while older
                        // versions print locally; for example, 5.8.8 compares below 5.8.9 and
                        // prints.
                        if (AppInfoUtils.compareVersion(LMAppConfig.cashierVersion, "5.8.9") >= 0) {
                            XLog.i("支持划菜接口打印")
                        } else {
                            //本地打印
                            KDSPrintManager.printTicket(msg)
                        }
                    } else {
                        // Other cashiers use 7.0.7 the same way: 7.0.6 prints locally, while 7.0.7
                        // only logs.
                        if (AppInfoUtils.compareVersion(LMAppConfig.cashierVersion, "7.0.7") >= 0) {
                            XLog.i("支持划菜接口打印")
                        } else {
                            //本地打印
                            KDSPrintManager.printTicket(msg)
                        }
                    }

                }


            }
        }
    }


}
