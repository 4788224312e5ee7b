/*
 * Drives the main kitchen display screen: a Handler receives heartbeat ticks, websocket push
 * messages and order-refresh requests, passes each one to the view, and then chooses between
 * reloading the whole order list and fetching only specific order numbers. Each heartbeat also
 * counts toward a periodic storage check and feeds handleOfflineHeartBeat. That method is a
 * reconnect state machine over offlineHeartCount and two flags: it shows a loading screen, retries
 * checkServer, forces a LAN scan and finally shows a failure dialog. checkServer tries the stored
 * "offline_server" host first and falls back to scanLocalServer, which the isScan flag keeps from
 * running twice at once. resetReconnectState returns the state machine to zero when the user
 * retries by hand.
 */
package com.talvatia.pay.kds.presenter

import android.content.Context
import android.os.Message
import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.ResourceDetectionToolManager
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.MyApplication
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.contract.CMain
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil
import com.talvatia.pay.kds.lan.KDSLanManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.LanScanner
import com.talvatia.pay.kds.log.HiLog
import com.talvatia.pay.kds.message.BaseMessage
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.saas.model.KDSInfoModel
import com.talvatia.pay.saas.model.kds.KdsOrderMsg
import com.talvatia.pay.saas.utils.ObjectJsonMapper
import com.talvatia.pay.saas.utils.OrderHelps
import com.talvatia.pay.translate.I18nUtils
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class MainPresenter(mContext: Context, mView: CMain.IVMain) : BasePresenter<CMain.IVMain>(mContext, mView),
    CMain.IPMain {
    /**
     * Message codes for msg.what; the handler below branches on HANDLER_HEART,
     * HANDLER_WEBSOCKET_MSG and HANDLER_GET_ORDER only.
     */
    val HANDLER_HEART = 999
    /**
     * When true, loadKDSOrderList loads desk info before orders, and every push that carries a
     * single order number ends in loadKDSOrderList.
     */
    var isKitchenScreen = false
    var HANDLE_SEARCH = 666
    val HANDLER_WEBSOCKET_MSG = 888
    val HANDLER_GET_ORDER = 777
    var duration = AtomicInteger(20000)
    var isDurationRun = AtomicBoolean(false)

    /**
     * True while a LAN scan runs, so scanLocalServer ignores repeat calls; onFinished and
     * resetReconnectState clear it.
     */
    var isScan = false
    /**
     * Devices found by the current scan; cleared when each scan starts, and whether it is empty
     * decides the result reported in onFinished.
     */
    var deviceList: MutableList<KDSInfoModel> = ArrayList<KDSInfoModel>()

    /**
     * Counts heartbeats; with CHECK_COUNT_MAX at 20, checkStore runs on every 20th heartbeat and
     * the count then restarts from 0.
     */
    internal var checkStoreCount = 0

    /**
     * 连续多少次心跳，检查存储空间
     */
    internal val CHECK_COUNT_MAX = 20
    /**
     * Consecutive heartbeats seen while LMAppConfig.isConnectServer is false; the first connected
     * call returns it to 0.
     */
    private var offlineHeartCount = 0
    private var isShowingReconnectLoading = false
    private var isShowingReconnectErrorDialog = false
    /**
     * Worked timing: loading appears at count 2, checkServer retries at counts 4, 6, 10 and 12
     * (offsets 2, 4, 8, 10), the forced scan happens at count 8 (offset 6), and the failure dialog
     * appears at count 14.
     */
    private val RECONNECT_TIMEOUT_HEART_COUNT = 12
    private val OFFLINE_THRESHOLD = 2
    private val FORCE_SCAN_HEART_OFFSET = 6

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that builds the
     * presenter; the view sees every message before the presenter's own branching runs.
     */
    var handler = object : android.os.Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            mView?.dispatchMessage(msg)

            if (msg.what == HANDLER_HEART) {
                //定时器
                mView?.heartStauts()
                checkStoreCount++
                KLog.i("  检查存储空间  checkStoreCount：$checkStoreCount")
                if (checkStoreCount >= CHECK_COUNT_MAX) {
                    checkStoreCount = 0
                    checkStore()
                }
                handleOfflineHeartBeat()

            } else if (msg.what == HANDLER_WEBSOCKET_MSG) {
                //websocket 返回数据
                val state = msg.arg1
                // Any websocket message counts as proof of connection, so a push also clears a
                // showing reconnect loading screen or dialog.
                LMAppConfig.isConnectServer = true
                handleOfflineHeartBeat()
                // Only state 1 carries order data; any other state just updates the connection
                // status.
                if (state == 1) {
                    mView?.resetProgress()
                    XLog.i("  有订单推送消息  ： 能否刷新订单 ： ${LMAppConfig.canHandleOrderListPush}")
                    val json = msg.obj as? String
                    HiLog.d(" 推送" + " ===== json: $json    ")
                    val jsonObj = JSONObject(json)
                    var orderNo = jsonObj.optString("orderNo", "")
                    var thirdOrderNo = jsonObj.optString("thirdOrderNo", "")
                    val newOrderNos: MutableList<String> = mutableListOf()
                    // Neither single number is present, so the payload is either an orderList
                    // batch or a bare change notice.
                    if (TextUtils.isEmpty(orderNo) && TextUtils.isEmpty(thirdOrderNo)) {
                        if (jsonObj.has("orderList")) {
                            var orderList = ObjectJsonMapper.parseJsonList<KdsOrderMsg>(
                                jsonObj.optString("orderList"),
                                object : TypeToken<List<KdsOrderMsg?>?>() {})!!
                            for (kdsOrderMsg in orderList) {
                                // Orders with orderSt "00" or "99" are removed from the local SQL
                                // store instead of fetched; if that order is the only one in the
                                // batch, a BaseMessage(1) event is posted and the handler returns
                                // without loading.
                                if (kdsOrderMsg.orderSt == "00" || kdsOrderMsg.orderSt == "99") {
                                    SqlManager.getInstance()
                                        .removeKDSOrderData(kdsOrderMsg.orderNo, kdsOrderMsg.thirdOrderNo)
                                    if (orderList.size == 1) {
                                        EventBus.getDefault().post(BaseMessage(1))
                                        return
                                    }
                                    continue
                                }

                                // Both numbers of an order are collected when valid, so one order
                                // can add two entries.
                                if (OrderHelps.isVaildOrderNo(kdsOrderMsg.orderNo.toString())) {
                                    newOrderNos.add(kdsOrderMsg.orderNo.toString())
                                }
                                if (OrderHelps.isVaildOrderNo(kdsOrderMsg.thirdOrderNo)) {
                                    newOrderNos.add(kdsOrderMsg.thirdOrderNo.toString())
                                }

                            }
                            // Runs even when nothing was collected; in kitchen mode an empty list
                            // becomes null, which means a full load.
                            loadKDSOrderList(newOrderNos)
                        } else if (LMAppConfig.canHandleOrderListPush) {
                            loadKDSOrderList()
                        }
                    } else {
                        // Kitchen screen: numbers are collected only for a Windows cashier or a
                        // cashierVersion at or above "7.1.0" by String.compareTo; otherwise the
                        // empty list turns into a full load.
                        if (isKitchenScreen) {
                            if (LMAppConfig.isWinCashier ||
                                LMAppConfig.cashierVersion.compareTo("7.1.0") >= 0
                            ) {
                                if (OrderHelps.isVaildOrderNo(orderNo))
                                    newOrderNos.add(orderNo ?: "")
                                if (OrderHelps.isVaildOrderNo(thirdOrderNo))
                                    newOrderNos.add(thirdOrderNo ?: "")
                            }
                            loadKDSOrderList(newOrderNos)
                        } else {
                            if (LMAppConfig.isWinCashier ||
                                LMAppConfig.cashierVersion.compareTo("7.1.0") >= 0
                            ) {

                                if (OrderHelps.isVaildOrderNo(orderNo))
                                    newOrderNos.add(orderNo ?: "")
                                if (OrderHelps.isVaildOrderNo(thirdOrderNo))
                                    newOrderNos.add(thirdOrderNo ?: "")
                                loadKDSOrderList(newOrderNos)
                            } else if(!LMAppConfig.isWinCashier && (OrderHelps.isVaildOrderNo(orderNo) || OrderHelps.isVaildOrderNo(thirdOrderNo))){
                                DataManager.getInstance().queryOrderInfo(orderNo,thirdOrderNo,true){
                                }
                            }else{
                                loadKDSOrderList()
                            }

                        }

                    }
                }
            } else if (msg.what == HANDLER_GET_ORDER) {
                // Requests a full reload with no order-number filter.
                loadKDSOrderList()
            }
        }

    }

    /**
     * 检查手机存储空间
     */
    internal fun checkStore() {
        // When the storage report is not valid, app logs are uploaded through
        // DataManager.appLogUpload.
        val storageMemoryUseInfoBean =
            ResourceDetectionToolManager
                .getInstance().getStorageMemory(MyApplication.applicaiton)
        KLog.i("  检查存储空间  isVaildStore：${storageMemoryUseInfoBean.isVaildStore}")
        if (storageMemoryUseInfoBean != null && !storageMemoryUseInfoBean.isVaildStore) {
            DataManager.getInstance().appLogUpload {


            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    //  局域网断网重连 - 状态机
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * 每次心跳及收到 websocket 消息时由 handler 调用，驱动重连状态机：
     *
     * ① offlineHeartCount 达到 OFFLINE_THRESHOLD
     *    展示全屏 loading，发起 checkServer 并启动广播接收
     *
     * ② loading 展示期间，每 2 次心跳偏移再次调用 checkServer；
     *    收到广播时直接触发 checkServer，无需等心跳
     *
     * ③ 连接正常（isConnectServer = true）
     *    重置计数，关闭 loading / dialog，停止广播接收
     *
     * ④ offlineHeartCount 达到 OFFLINE_THRESHOLD + RECONNECT_TIMEOUT_HEART_COUNT
     *    关闭 loading，展示异常弹框，停止广播接收
     */
    internal fun handleOfflineHeartBeat() {
        if (LMAppConfig.isConnectServer) {
            if (offlineHeartCount > 0 || isShowingReconnectLoading || isShowingReconnectErrorDialog) {
                XLog.i("[Reconnect] 连接正常，重置重连状态")
                offlineHeartCount = 0
                isShowingReconnectLoading = false
                isShowingReconnectErrorDialog = false
                mView?.dismissReconnectLoading()
                mView?.dismissReconnectFailDialog()
                KDSLanManager.stopReceivingForReconnect()
            }
            return
        }

        offlineHeartCount++
        XLog.i("[Reconnect] 心跳失败 offlineHeartCount=$offlineHeartCount")

        // Branch order matters: the timeout case is tested first, so at count 14 the dialog wins
        // over a retry. Once the dialog shows, no branch matches, and later offline heartbeats
        // only increase the count.
        when {
            // ④ 超时失败
            offlineHeartCount >= OFFLINE_THRESHOLD + RECONNECT_TIMEOUT_HEART_COUNT
                    && !isShowingReconnectErrorDialog -> {
                XLog.i("[Reconnect] 重连超时，展示异常弹框")
                isShowingReconnectErrorDialog = true
                isShowingReconnectLoading = false
                mView?.dismissReconnectLoading()
                mView?.showReconnectFailDialog()
                KDSLanManager.stopReceivingForReconnect()
            }

            // ① 达到阈值，展示 loading + 启动广播接收
            offlineHeartCount >= OFFLINE_THRESHOLD
                    && !isShowingReconnectLoading
                    && !isShowingReconnectErrorDialog -> {
                XLog.i("[Reconnect] 达到阈值，展示 loading 并发起 checkServer + 广播接收")
                isShowingReconnectLoading = true
                mView?.showReconnectLoading()
                checkServer()
                startReconnectBroadcast()
            }

            // ② loading 已展示，每 2 次心跳偏移再次尝试 checkServer
            offlineHeartCount >= OFFLINE_THRESHOLD
                    && isShowingReconnectLoading
                    && !isShowingReconnectErrorDialog -> {
                val offset = offlineHeartCount - OFFLINE_THRESHOLD
                when {
                    // 偏移达到 FORCE_SCAN_HEART_OFFSET 时：清除缓存 host，强制扫描
                    offset == FORCE_SCAN_HEART_OFFSET -> {
                        XLog.i("[Reconnect] 强制扫描局域网（host 可能已变）")
                        // Clearing the stored host also sends the retries at offsets 8 and 10
                        // through checkServer straight to scanning.
                        SharedPreferencesUtil.put("offline_server", "")
                        scanLocalServer(null)
                    }
                    // 其余偶数次偏移正常重试 checkServer
                    offset > 0 && offset % 2 == 0 -> {
                        XLog.i("[Reconnect] 重连中，再次发起 checkServer")
                        checkServer()
                    }
                }
            }
        }
    }

    /**
     * 启动广播接收，发现主机后立即发起 checkServer 重连
     */
    private fun startReconnectBroadcast() {
        // Every broadcast discovery calls checkServer; if a scan is already running,
        // scanLocalServer returns at once.
        KDSLanManager.startReceivingForReconnect { hostIp ->
            XLog.i("[Reconnect] 广播发现主机 hostIp=$hostIp，尝试重连")
            checkServer()
        }
    }

    /**
     * 用户手动点击"重试连接"/"重试"按钮时调用。
     * 停止广播监听和扫描，完整复位计数及 loading / dialog 状态，
     * 由后续心跳重新驱动重连状态机。
     */
    fun resetReconnectState() {
        // 取消扫描：既包括主动调 LanScanner.scanServer() 发起的扫描，
        // 也包括因广播触发 checkServer() 而间接启动的扫描
        LanScanner.cancelScan()
        // Cleared here so the next scanLocalServer is not blocked by the cancelled scan.
        isScan = false

        // 完整复位状态机
        offlineHeartCount = 0
        isShowingReconnectLoading = false
        isShowingReconnectErrorDialog = false

        // 停止广播接收
        KDSLanManager.stopReceivingForReconnect()

        XLog.i("[Reconnect] 手动重试，已取消残留扫描并复位状态")
    }


    /**
     * A null or empty orderNos asks for the full list; a non-empty list asks only for those
     * orders.
     */
    override fun loadKDSOrderList(orderNos: List<String>?) {
        var orderNos = orderNos
        if (isKitchenScreen) {
            if (orderNos != null && !orderNos.isEmpty())
                orderNos = orderNos
            else
                orderNos = null
            if (orderNos != null)
                XLog.i("  loadKDSOrderList 厨房大屏增量拉单 orderNos：${orderNos}")
            // Orders load inside the desk-info callback, so desk info is requested first; the
            // state value is not used.
            DataManager.getInstance()
                .loadDeskInfoWithOrderStateList { state ->
                    DataManager.getInstance().getKDSOrderList(true, orderNos) {
                        if (!it.success && !TextUtils.isEmpty(it.msg)) {
                            // Failure messages that contain "Attempt" are not shown to the user.
                            if (!it.msg.contains("Attempt")) {
                                AppInfoUtils.toast(it.msg)
                            }
                        }
                    }
                }
        } else {
            DataManager.getInstance().getKDSOrderList(true, orderNos) {
                if (!it.success && !TextUtils.isEmpty(it.msg)) {
                    if (!it.msg.contains("Attempt")) {
                        AppInfoUtils.toast(it.msg)
                    }
                }
            }
        }

    }


    //使用历史记录的 Host 重连服务，失败则扫描局域网
    override fun checkServer(callBack: ((isSuccess: Boolean) -> Unit)?) {
        // An empty stored host skips the connect attempt and goes straight to a LAN scan.
        val host = SharedPreferencesUtil.get("offline_server", "")
        KLog.i("  checkServer host ${host} ")
        if (TextUtils.isEmpty(host)) {
            scanLocalServer(callBack)
        } else {
            DataManager.getInstance().connectServer(host) {
                if (it.success) {
                    callBack?.invoke(true)
                    mView?.connectServerSuccess()
                } else {
                    // A host that fails to connect is forgotten, so later checkServer calls scan
                    // instead of retrying it.
                    SharedPreferencesUtil.put("offline_server", "")
                    scanLocalServer(callBack)
                }
            }
        }
    }

    //扫描局域网内的服务器
    override fun scanLocalServer(callBack: ((isSuccess: Boolean) -> Unit)?) {

        // Overlapping calls return without invoking their callBack, so only the first caller hears
        // a result.
        if (isScan) {
            return
        }
        isScan = true
        mView?.hideLoading()
        deviceList.clear()
        LanScanner.scanServer(object : LanScanner.OnScanListener {
            // callBack can fire once per found device and once more from onFinished, so a caller
            // may receive true several times.
            override fun onFound(device: KDSInfoModel) {
                if (device != null) {
                    deviceList.add(device)
                    //发现设备
                    callBack?.invoke(true)
                }
            }

            override fun onFinished() {
                // An empty result reports false and shows a toast asking the user to check the
                // main cashier.
                if (deviceList.isEmpty()) {
                    callBack?.invoke(false)
                    AppInfoUtils.toast(
                        I18nUtils.getString(R.string.wei_sou_suo_dao_ben_di_zhu_shou_yin_ji_dqing_que_ren_zhu_shou_yin_ji_shi_fou_kai_qi_gwang_duan)
                    )
                } else {
                    callBack?.invoke(true)
                }
                isScan = false
                mView?.hideLoading()
            }

        })

    }
}
