/*
 * Turns kitchen order data into the lists and counters a KDS screen shows, in three modes: a
 * weight mode (handleWeightScreen), a kitchen-screen mode that maps desks to their orders
 * (handleKitChenScreen), and the default path started by handleOrderData. handleOrderData first
 * records the requested order numbers in pendingOrderNos. It then debounces bursts and uses the
 * handling flag so that only one pass runs at a time. Each pass is launched as handleOrderDataJob
 * on the IO dispatcher with a fresh version number, and a dropped call is retried up to
 * HANDLE_RETRY_MAX times. The helpers below dedupe orders, apply the order-type and dish-type
 * filters, and fill per-stage product lists while adding to the Double counters, which keep
 * growing until resetCounters zeroes them.
 */
package com.talvatia.pay.kds.model

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.DeviceLogUtils
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.DishNoticeModel
import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.KDSTableInfoMode
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.manager.NoticeManager
import com.talvatia.pay.kds.params.GetHandleOrderParamsObject
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.kds.utils.DataUtil
import com.talvatia.pay.kds.utils.DateUtils
import com.talvatia.pay.kds.utils.KLog
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderModelViewModel : ViewModel() {
    /**
     * Dish total of the last pass: a weighed product counts 1, any other counts its goodsNumber;
     * whether deleted products are included depends on isShowDish (see calProductList).
     */
    var totalCount = 0.0

    var deleteDishCount = 0.0//总退菜数量 此页面的
    /**
     * These four stage totals are increased in calProductList even when screenDish rejects the
     * product, so they do not depend on the dish-type filter.
     */
    var waitPeiDishCount = 0.0 //待配菜
    var waitMakeDishCount = 0.0//待制作
    var waitTranferDishCount = 0.0 //待传菜
    var waitStartDishCount = 0.0//待开始
    /**
     * The four groups of seven counters (start, pei, make, transfer) are filled two ways.
     * calDishScreenCount adds to the OverTime/Cui/Add/WaitCall counters. calProductList or
     * calScreenOutOrderDishCount adds to the Tang/TakeOut/Wd split: isCellOrder goes to TakeOut,
     * otherwise hasTakeOut goes to Wd, otherwise Tang.
     */
    var startStateOverTimeDishCount = 0.0//开始制作 菜品超时的数量
    var startStateCuiDishCount = 0.0//开始制作 菜品催的数量
    var startStateAddDishCount = 0.0//开始制作 菜品加菜的数量
    var startStateWaitCallDishCount = 0.0//开始制作 已落单待制作
    var startStateTangCount = 0.0
    var startStateTakeOutCount = 0.0
    var startStateWdCount = 0.0
    var waitPeiStateOverTimeDishCount = 0.0//待配菜状态
    var waitPeiStateCuiDishCount = 0.0//待配状态 催菜的数量
    var waitPeiStateAddDishCount = 0.0
    var waitPeiStateWaitCallDishCount = 0.0
    var waitPeiStatetangCount = 0.0
    var waitPeiStatetakeOutCount = 0.0
    var waitPeiStateWdCount = 0.0

    var waitMakeStateOverTimeDishCount = 0.0 //待制作 菜品超时的数量
    var waitMakeStateCuiDishCount = 0.0 //待制作 菜品催的数量
    var waitMakeStateAddDishCount = 0.0 //待制作 菜品加菜的数量
    var waitMakeStateWaitCallDishCount = 0.0  // 待制作 已落单待制作
    var waitMakeStateTangCount = 0.0
    var waitMakeStateTakeOutCount = 0.0
    var waitMakeStateWdCount = 0.0
    var waitTranferStateOverTimeDishCount = 0.0
    var waitTranferStateCuiDishCount = 0.0
    var waitTranferStateAddDishCount = 0.0
    var waitTranferStateWaitCallDishCount = 0.0
    var waitTranferStateTangCount = 0.0
    var waitTranferStateTakeOutCount = 0.0
    var waitTranferStateWdCount = 0.0

    /**
     * Used as a change counter: in this class it is only ever posted as its current value plus
     * one, so observers fire after each weight pass.
     */
    var data: MutableLiveData<Int> = MutableLiveData()

    @Volatile
    var playVoiceOrderModels: List<KDSOrderModel> = ArrayList()//语音提醒订单

    @Volatile
    var orderHasWaitStartList: List<KDSOrderModel> = ArrayList()

    @Volatile
    var orderHasWaitPeiDishList: List<KDSOrderModel> = ArrayList()

    @Volatile
    var orderHasWaitMakeDishList: List<KDSOrderModel> = ArrayList()

    @Volatile
    var orderHasWaitTranferDishList: List<KDSOrderModel> = ArrayList()//有出单待传菜的

    @Volatile
    var completeOrderModels: List<KDSOrderModel> = ArrayList()//赋值上菜用的

    var orderlist: List<KDSOrderModel>? = null

    @Volatile
    var cachedOrderList: List<KDSOrderModel>? = null

    @Volatile
    var allProducts: List<KDSOrderProductModel> =
        ArrayList()//所有订单的商品（含套餐子商品），用来筛选+统计

    @Volatile
    var waitStartList: List<KDSOrderProductModel> = ArrayList()//待开始商品

    @Volatile
    var waitPeiDishList: List<KDSOrderProductModel> = ArrayList()

    @Volatile
    var waitMakeDishList: List<KDSOrderProductModel> = ArrayList()

    @Volatile
    var waitTranferDishList: List<KDSOrderProductModel> = ArrayList()//待传菜的

    @Volatile
    var completeProductList: List<KDSOrderProductModel> = ArrayList()//已完成商品

    /**
     * Claimed with compareAndSet(false, true) in handleOrderData so that only one pass launches at
     * a time; a forced call sets it back to false after cancelling currentHandleJob.
     */
    var handling = AtomicBoolean(false)//是否正在处理订单数据

    /**
     * Bumped once for each launched pass and handed to handleOrderDataJob as currentVersion.
     */
    internal val handleVersion = AtomicInteger(0)

    var bindDish = ""

    @Volatile
    internal var screenOrder = "0" //screenState  1:堂食  2: 外卖  3:自提 0:全部

    @Volatile
    internal var screenDishType = "" //screenDishType "":默认,101：超时,102:催菜,103:加菜 104..落单待制作

    /**
     * Decides how calProductList builds totalCount: false counts every leaf product, deleted ones
     * included, true counts only non-deleted ones.
     */
    var isShowDish = false//只看菜品

    /**
     * Compared with the current time in handleOrderData to decide on debouncing; the code in this
     * class only reads it.
     */
    @Volatile
    internal var lastHandleOrderDataTime = 0L

    // 防抖：窗口内的调用会取消上一次延迟任务，推迟到窗口结束后再执行
    @Volatile
    private var pendingDebouncedJob: Job? = null
    /**
     * Serves both as the debounce window and as the delay before each retry in
     * scheduleHandleRetry.
     */
    private val HANDLE_ORDER_DEBOUNCE_MS = 150L
    /**
     * Reset to 0 whenever a pass is launched, so the limit counts drops in a row rather than drops
     * in total.
     */
    @Volatile
    private var handleRetryCount = 0//被丢弃调用的补偿重试次数
    /**
     * With that reset, at most three retries are queued between two launched passes: the count
     * goes 1, 2, 3, and the next drop only logs.
     */
    private val HANDLE_RETRY_MAX = 3
    /**
     * Holds at most one queued retry; a new retry, or any call that gets past the debounce check,
     * cancels it.
     */
    @Volatile
    private var pendingRetryJob: Job? = null

    /**
     * The running IO pass; in this class it is cancelled only by a forced handleOrderData call.
     */
    @Volatile
    private var currentHandleJob: Job? = null

    /**
     * Created on first use; getParams(logInfo) supplies the query params for the SqlManager
     * lookups in both screen modes.
     */
    internal val getHandleOrderParams by lazy { GetHandleOrderParamsObject() }

    @Volatile
    var noticeModels: MutableList<DishNoticeModel> = ArrayList()

    @Volatile
    var showDeskList: List<KDSTableInfoMode> = ArrayList()//所有桌台信息
    /**
     * Fallback target for notices when the current activity is finishing or destroyed; since it is
     * lateinit, it must be assigned before that fallback is reached.
     */
    lateinit var mActivity: Activity

    /**
     * Stores both filters and reruns processing only if one of them changed. The rerun is forced,
     * so it skips debouncing and cancels any running pass. It also passes reuseCacheOrderList =
     * true with no order numbers, so pendingOrderNos is left untouched and handleOrderDataJob
     * receives null.
     */
    fun setScreenOrderType(type: String, pScreenDishType: String) {
        XLog.i("[setScreenOrderType] 订单筛选:$type 菜品筛选:$pScreenDishType")
        var shouldRefresh: Boolean
        // Example: setting ("1", "") when ("1", "") is already active gives false; setting ("1",
        // "102") after ("1", "") gives true.
        shouldRefresh = !(screenOrder == type && screenDishType == pScreenDishType)

        screenOrder = type
        screenDishType = pScreenDishType
        if (shouldRefresh) {
            // 筛选条件变化：强制刷新，并复用缓存的订单列表
            handleOrderData("", "${this.javaClass.simpleName} setScreenOrderType", true, null, true)
        }
    }

    /**
     * 称重模式：统计称重订单的商品
     */
    fun handleWeightScreen() {

        // Weight-mode pass, run on the caller's thread. It zeroes the counters, loads weight
        // orders with isWeightModel set on the query params, and flattens their
        // linkedAllProductSet into allProducts, dropping null and deleted entries. It then totals
        // them, bumps data and hands the orders to NoticeManager.
        val logInfo = StringBuffer()
        DeviceLogUtils.packageLogStart(
            logInfo,
            "称重模式处理数据 线程：${Thread.currentThread().name}"
        )
        resetCounters()
        val orderModels = SqlManager.getInstance().getWeightOrderList(
            getHandleOrderParams.getParams(logInfo).apply { isWeightModel = true }
        )
        val productList = mutableListOf<KDSOrderProductModel>()
        for (orderModel in orderModels) {
            for (product in orderModel.linkedAllProductSet) {
                if (product == null || product.isDelete) continue
                productList.add(product)
            }
        }
        XLog.i("[handleWeightScreen] 获取到称重订单数：${orderModels.size} 商品数：${productList.size}")
        allProducts = productList
        // Each product left adds 1 if weighed, otherwise its goodsNumber; e.g. two weighed items
        // plus one item with goodsNumber 3 give totalCount 5.
        for (product in productList) {
            if (product.isDelete) {
                val count = if (product.isWeighGoods()) 1.0 else product.goodsNumber
                deleteDishCount += count
            } else {
                val count = if (product.isWeighGoods()) 1.0 else product.goodsNumber
                totalCount += count
            }
        }
        DeviceLogUtils.packageLog(logInfo, "称重模式统计：总商品=$totalCount 待制作=$waitMakeDishCount 待配菜=$waitPeiDishCount 待传菜=$waitTranferDishCount 待开始=$waitStartDishCount 退菜=$deleteDishCount")
        DeviceLogUtils.packageLogEnd(logInfo)
        // postValue can be called from any thread, unlike setValue, and delivers the new value to
        // observers on the main thread.
        data.postValue((data.value ?: 0) + 1)
        try {
            // Notices go to the current activity unless it is finishing or destroyed, in which
            // case they go to mActivity; any exception here, including one from an unassigned
            // mActivity, is only logged, so the counts above still stand.
            val currentActivity: Activity = ActivityManager.getInstance().currentActivity
            val targetActivity: Activity =
                if (currentActivity.isFinishing || currentActivity.isDestroyed) mActivity else currentActivity
            NoticeManager.handleOrder(orderModels, targetActivity, false, true)
        } catch (e: Exception) {
            XLog.e("[handleWeightScreen] 语音/弹框提醒处理异常", e)
        }
    }

    /**
     * 后厨大屏：按区域过滤桌台，查找桌台订单，收集通知并按时间倒序排列
     */
    suspend fun handleKitChenScreen(
        newPlayVoice: MutableList<KDSOrderModel>,
        newNoticeModels: MutableList<DishNoticeModel>,
        newShowDeskList: MutableList<KDSTableInfoMode>
    ) {
        // Fills the caller's three lists rather than assigning the fields here. Child desks with
        // no order are skipped first. Every other desk in the selected areas (all areas when
        // showOrderAreaSet is empty) is kept, and its order, if found, contributes notices and a
        // voice entry.
        val deskList = SqlManager.getInstance().deskList
        val orderModels = ArrayList<KDSOrderModel>()
        val desks = ArrayList<KDSTableInfoMode>()
        // The notice and voice lists are cleared before the loop, while the desk list is cleared
        // only at the end, so it keeps its old contents until the new desks are ready.
        newNoticeModels.clear()
        newPlayVoice.clear()
        val logInfo = StringBuffer()
        DeviceLogUtils.packageLogStart(logInfo, " 处理后厨大屏数据 线程：${Thread.currentThread().name} time:${DateUtils.getCurrentTime()}")
        DeviceLogUtils.packageLog(logInfo, "handleKitChenScreen 筛选 ：${DataManager.getInstance().showOrderAreaSet}")
        for (model in deskList) {
            // 跳过无订单的子桌
            if (model.isChildDeskModel && model.isEmptyOrder) {
                continue
            }
            if (DataManager.getInstance().showOrderAreaSet.isEmpty() || DataManager.getInstance().showOrderAreaSet.contains(
                    model.areaId
                )
            ) {


                var m: KDSOrderModel? = null
                // The first lookup goes by orderNo and runs only when orderNo is above 100. If
                // that finds nothing and thirdOrderNo is not empty, a second lookup goes by
                // thirdOrderNo; e.g. orderNo 0 with a thirdOrderNo goes straight to the second
                // lookup.
                if (model.orderNo > 100) {
                    m = SqlManager.getInstance().findKDSOrderModelWithHandle(
                        model.orderNo.toString(),
                        getHandleOrderParams.getParams(logInfo)
                    )
                }

                if (m == null && !TextUtils.isEmpty(model.thirdOrderNo)) {
                    m = SqlManager.getInstance().findKDSOrderModelWithHandle(
                        model.thirdOrderNo,
                        getHandleOrderParams.getParams(logInfo)
                    )
                }
                model.kdsOrderModel = m
                if (m != null) {
                    // Runs DataUtil's handleScreenNotice on the order before its dishNoticeModels
                    // are logged and collected.
                    with(DataUtil) { m.handleScreenNotice() }
                    KLog.i("  桌台通知：${model.tableNm}  orderNo : ${model.orderNo}  thirdOrderNo : ${model.thirdOrderNo} ${m.dishNoticeModels}")
                    orderModels.add(m)

                    val dishNoticeModels = m.dishNoticeModels
                    newNoticeModels.addAll(dishNoticeModels)
                    newPlayVoice.add(m)
                } else {
                    // With no order found, the desk model itself is cleared (orderNo 0, empty
                    // thirdOrderNo, tableState "00") and is still added to the desk list below.
                    model.orderNo = 0L
                    model.thirdOrderNo = ""
                    model.tableState = "00"
                }
                desks.add(model)
            }
        }
        val currentActivity: Activity = ActivityManager.getInstance().currentActivity
        val targetActivity: Activity =
            if (currentActivity.isFinishing || currentActivity.isDestroyed) mActivity else currentActivity
        // Called before the desk list is replaced; unlike the weight path, this code does not
        // catch exceptions, so one thrown here reaches the caller.
        NoticeManager.handleOrder(newPlayVoice, targetActivity, true)
        newShowDeskList.clear()
        newShowDeskList.addAll(desks)
        DeviceLogUtils.packageLog(logInfo, "桌台数：${desks.size} noticeModels.size：${newNoticeModels.size}")
        DeviceLogUtils.packageLogEnd(logInfo)
        // Sorts notices by time, newest first; the sort runs after the log line, which only
        // records their number.
        newNoticeModels.sortWith { o1: DishNoticeModel, o2: DishNoticeModel -> o2.time.compareTo(o1.time) }
    }

    /**
     * True for every mode except kitchen screen and weight, including a null or empty key; only
     * modes where this is true are debounced in handleOrderData.
     */
    private fun isMoreWork(workModelKey: String?): Boolean {
        return WorkType.KITCHEN_SCREEN.key != workModelKey && WorkType.WEIGHT.key != workModelKey
    }

    /**
     * @param incrementalThirdOrderNos 本次事件对应的增量订单号，null 表示全量刷新
     * @param reuseCacheOrderList 为 true 时复用缓存的订单列表，不累积待处理订单号
     */
    @JvmOverloads
    fun handleOrderData(workModelKey: String?, tag: String, force: Boolean = false, incrementalThirdOrderNos: List<String>? = null, reuseCacheOrderList: Boolean = false) {
        // Entry point for a processing pass. Its steps run in this order: record the request,
        // possibly defer it, cancel any queued retry, let a forced call take over, then either
        // launch a pass or queue a retry. @JvmOverloads gives Java callers overloads for the
        // trailing defaults.
        val incrementalOrderList = incrementalThirdOrderNos
        val shouldReuseCacheOrderList = reuseCacheOrderList

        // 累积待处理的订单号：增量加入集合，出现全量请求则标记全量刷新
        if (!shouldReuseCacheOrderList) {
            // Recording happens before the debounce and busy checks, so order numbers from
            // deferred or dropped calls stay in the set until a later pass drains it through
            // takePendingOrderNos; calls that reuse the cache add nothing here.
            synchronized(pendingOrderNos) {
                if (incrementalOrderList == null) pendingFullRefresh = true
                else pendingOrderNos.addAll(incrementalOrderList)
            }
        }
        val now = System.currentTimeMillis()
        // 防抖：距上次处理不足 HANDLE_ORDER_DEBOUNCE_MS 时延迟执行
        if (!force && isMoreWork(workModelKey) && (now - lastHandleOrderDataTime) < HANDLE_ORDER_DEBOUNCE_MS) {
            val sinceLast = now - lastHandleOrderDataTime
            XLog.i("[handleOrderData] 防抖延迟 tag=$tag 距上次=${sinceLast}msincrementalThirdOrderNos$incrementalThirdOrderNos")
            pendingDebouncedJob?.cancel()
            // Example: a call 40 ms after lastHandleOrderDataTime waits 150 - 40 + 10 = 120 ms;
            // each new call inside the window cancels the previous deferred job, so only the last
            // one runs handleOrderDataDebounced.
            val delayMore = (HANDLE_ORDER_DEBOUNCE_MS - sinceLast) + 10
            pendingDebouncedJob = this.viewModelScope.launch(Dispatchers.Main) {
                handleOrderDataDebounced(delayMore, this@OrderModelViewModel, tag, workModelKey)
            }
            return
        }

        pendingRetryJob?.cancel()
        pendingRetryJob = null
        val logInfo = StringBuffer()
        // Under the instance lock, a forced call cancels the running job and frees handling, so
        // its compareAndSet below succeeds unless another thread claims the flag first.
        synchronized(this) {
            if (force) {
                currentHandleJob?.cancel()
                handling.set(false)
            }
        }
        if (handling.compareAndSet(false, true)) {  // 原子操作确保只有一个线程能获得处理权
            handleRetryCount = 0
            // 复用缓存时使用传入的订单号，否则取走累积的待处理订单号
            val orderIdsToHandle = if (shouldReuseCacheOrderList) incrementalOrderList else takePendingOrderNos()
            val currentVersion = handleVersion.incrementAndGet()
            // The pass runs on IO inside viewModelScope, so it is cancelled when the ViewModel is
            // cleared.
            currentHandleJob = this.viewModelScope.launch(Dispatchers.IO) {
                handleOrderDataJob(logInfo, tag, workModelKey, force, this@OrderModelViewModel, currentVersion,
                    shouldReuseCacheOrderList,
                    orderIdsToHandle
                )
            }
        } else {
            XLog.i(" 正在处理订单数据   return  $tag  ")
            // 正在处理时本次调用被丢弃，排一次延迟补偿重试
            scheduleHandleRetry(workModelKey, tag, incrementalOrderList)
        }
    }

    /**
     * 防抖窗口内累积的增量订单号（去重、按插入顺序）。
     */
    private val pendingOrderNos = LinkedHashSet<String>()

    /**
     * 防抖窗口内是否出现过全量请求。
     */
    private var pendingFullRefresh = false

    /**
     * 取走并清空当前累积的待处理订单号（线程安全）。
     * 若累积窗口里只要出现过一次全量请求（[pendingFullRefresh]=true），本次返回 null 表示全量刷新；
     * 否则返回累积到的增量 orderNo 列表（已去重、按插入顺序）。
     */
    internal fun takePendingOrderNos(): List<String>? {
        synchronized(pendingOrderNos) {
            // Example: calls with [A, B] and then [B, C] yield [A, B, C]; if a null request came
            // between them, the result is null and A, B and C are cleared with it.
            val back = if (pendingFullRefresh) null else pendingOrderNos.toList()
            pendingFullRefresh = false
            pendingOrderNos.clear()
            return back
        }
    }

    /**
     * 被丢弃的调用延迟 HANDLE_ORDER_DEBOUNCE_MS 后重试，最多 HANDLE_RETRY_MAX 次。
     */
    private fun scheduleHandleRetry(workModelKey: String?, tag: String, incrementalThirdOrderNos: List<String>?) {
        // The count is reset only when a pass launches, so after three drops in a row any further
        // drops are just logged.
        if (handleRetryCount >= HANDLE_RETRY_MAX) {
            XLog.e("[handleOrderData] 补偿重试已达上限 tag=$tag")
            return
        }
        handleRetryCount++
        pendingRetryJob?.cancel()
        pendingRetryJob = this.viewModelScope.launch(Dispatchers.Main) {
            // The tag is built when the delay ends, so it shows handleRetryCount at that moment
            // rather than its value when the retry was queued.
            delay(HANDLE_ORDER_DEBOUNCE_MS)
            this@OrderModelViewModel.handleOrderData(workModelKey, "$tag(retry$handleRetryCount)", false, incrementalThirdOrderNos)
        }
    }

    // 订单类型筛选判断
    internal fun calOrderTypeCount(m: KDSOrderModel): Boolean {
        // Returns true when the order falls outside the selected type, and false when it matches
        // or screenOrder is "0". Example: with "1", an order with hasTakeOut or isCellOrder
        // returns true; with "2", any order without isCellOrder returns true; codes not handled
        // here return false.
        if (screenOrder != "0") {
            if (screenOrder == "3" && !m.hasTakeOut) {
                return true
            }
            if (screenOrder == "1" && (m.hasTakeOut || m.isCellOrder)) {
                return true
            }
            if (screenOrder == "2" && !m.isCellOrder) {
                return true
            }
        }
        return false
    }

    // 订单筛选
    internal fun screenOrderModelByDishScreenType(outOrder: KDSOrderModel, orderModels: MutableList<KDSOrderModel>) {
        // Reads screenDishType once, so all checks use the same value. With an empty code every
        // order is added; otherwise the order is added only if its matching flag is set, and a
        // code not handled here adds nothing.
        val dishScreenType = screenDishType
        if (dishScreenType != "") {
            if (dishScreenType == "101" && outOrder.isHasOverTimeDish()) {
                orderModels.add(outOrder)
            } else if (dishScreenType == "102" && outOrder.hasHurriyDish) {
                orderModels.add(outOrder)
            } else if (dishScreenType == "103" && outOrder.hasAddDish) {
                orderModels.add(outOrder)
            } else if (dishScreenType == "104" && outOrder.hasWaitCallDish) {
                orderModels.add(outOrder)
            }
        } else {
            orderModels.add(outOrder)
        }
    }

    /** 重复 orderNo 输出统一格式：明确"哪条被丢弃"和"哪条被保留"，方便日志溯源。 */
    internal fun logDuplicateOrder(logInfo: StringBuffer, byKey: String, kept: KDSOrderModel, dup: KDSOrderModel) {
        // Only formats one line into logInfo; no list is changed.
        DeviceLogUtils.packageLog(
            logInfo,
            "[退菜排查] 重复订单(按${byKey}判重) 丢弃=${describeOrderForTrace(dup)}  保留=${describeOrderForTrace(kept)}"
        )
    }

    /**
     * 订单简报：用于退菜场景排查时关键字段一览
     * 输出格式：[tableId orderNo thirdOrderNo orderState updateTime 待传菜/制作/待配/退菜/全部Size]
     */
    private fun describeOrderForTrace(m: KDSOrderModel?): String {
        // A null order prints as "null", so callers may pass a missing entry.
        if (m == null) return "null"
        return "[tableId=${m.tableId} orderNo=${m.orderNo} thirdOrderNo=${m.thirdOrderNo} " +
                "orderState=${m.orderState} updateTime=${m.updateTime} " +
                "待传菜=${m.waitTranferDishList.size} 制作=${m.waitMakeDishList.size} " +
                "待配=${m.waitPeiDishList.size} 退菜=${m.deleteDishList.size} " +
                "全部=${m.linkedAllProductSet.size}]"
    }
    //订单去重

    internal fun dedupOrderListKeepLatest(orderModels: List<KDSOrderModel>, logInfo: StringBuffer?): ArrayList<KDSOrderModel> {
        // Merges orders that share an orderNo key (only orderNo above 100 counts) or a non-empty
        // thirdOrderNo. The order with the larger updateTime is kept in the slot of the first one
        // seen. The result follows first appearance, and orders with neither key always pass
        // through.
        val result = ArrayList<KDSOrderModel>(orderModels.size)
        val keyToIndex = HashMap<String, Int>()
        fun dedupOrderNoKey(m: KDSOrderModel): String? {
            // The O: and T: prefixes keep an orderNo and a thirdOrderNo with the same text from
            // matching each other.
            return if (m.orderNo > 100) "O:${m.orderNo}" else null
        }
        fun dedupThirdOrderNoKey(m: KDSOrderModel): String? {
            return if (!TextUtils.isEmpty(m.thirdOrderNo)) "T:${m.thirdOrderNo}" else null
        }
        for (order in orderModels) {
            val keys = ArrayList<String>()
            dedupOrderNoKey(order)?.let { keys.add(it) }
            dedupThirdOrderNoKey(order)?.let { keys.add(it) }
            if (keys.isEmpty()) {
                result.add(order)
                continue
            }
            var existedIndex = -1
            // The first key found wins, and the orderNo key is tried before the thirdOrderNo key.
            for (k in keys) {
                val idx = keyToIndex[k]
                if (idx != null) {
                    existedIndex = idx
                    break
                }
            }
            if (existedIndex >= 0) {
                val existing = result[existedIndex]
                // Only a strictly newer updateTime replaces the kept order; on a tie the earlier
                // entry stays.
                if (order.updateTime > existing.updateTime) {
                    DeviceLogUtils.packageLog(
                        logInfo,
                        "[退菜兜底] 重复订单归并→保留新数据 丢弃=${describeOrderForTrace(existing)} 保留=${describeOrderForTrace(order)}"
                    )
                    result[existedIndex] = order
                } else {
                    DeviceLogUtils.packageLog(
                        logInfo,
                        "[退菜兜底] 重复订单归并→保留旧数据(更新时间更大) 丢弃=${describeOrderForTrace(order)} 保留=${describeOrderForTrace(existing)}"
                    )
                }
                // All of this order's keys now point at the slot, so a later order that shares
                // only one of them still finds it. Example: A (orderNo 500, thirdOrderNo X, time
                // 10) then B (orderNo 0, thirdOrderNo X, time 20) match on T:X, and B replaces A
                // in slot 0; O:500 still points at slot 0 as well.
                for (k in keys) {
                    keyToIndex[k] = existedIndex
                }
            } else {
                val idx = result.size
                result.add(order)
                for (k in keys) {
                    keyToIndex[k] = idx
                }
            }
        }
        return result
    }



    //计算商品信息

    internal fun calProductList(
        orderModel: KDSOrderModel,

        dishList: Collection<KDSOrderProductModel>,
        logSb: StringBuffer? = null,  //日志信息
        newAllProducts: MutableList<KDSOrderProductModel>,
        newWaitMake: MutableList<KDSOrderProductModel>,
        newWaitPei: MutableList<KDSOrderProductModel>,
        newWaitTranfer: MutableList<KDSOrderProductModel>,
        newWaitStart: MutableList<KDSOrderProductModel>,
        newCompleteProducts: MutableList<KDSOrderProductModel>
    ) {
        // 配置了工作类型但未启用制作/配菜/传菜时，不记录对应的商品明细日志
        val baseSetInfoConfig = ConfigSetManager.getBaseSettingInfoConfig()
        // Walks one order's products, expanding packages recursively. Each leaf adds to totalCount
        // or deleteDishCount, and, for every stage with a positive count, to the stage total, the
        // flag counters and the Tang/TakeOut/Wd split. screenDish decides which stage lists
        // receive the product. The method only adds to the counters, so resetCounters must zero
        // them before a new pass.
        val isAllWork = baseSetInfoConfig.hasWorkType() && !baseSetInfoConfig.hasMakeDishWork()
        // When work types are configured but a stage's work is off, that stage's per-product lines
        // are not logged; the start stage below always logs to logSb.
        val makeInfoLogTmp = if (isAllWork) null else logSb
        val isAllWorkHP = baseSetInfoConfig.hasWorkType() && !baseSetInfoConfig.hasPeiDishWork()
        val peiInfoLogTmp = if (isAllWorkHP) null else logSb
        val isAllWorkTransfer = baseSetInfoConfig.hasWorkType() && !baseSetInfoConfig.hasTranferDishWork()
        val transferInfoLogTmp = if (isAllWorkTransfer) null else logSb
        // 各状态被筛选过滤的商品数
        var makeFilteredCount = 0
        var peiFilteredCount = 0
        var transferFilteredCount = 0
        var startFilteredCount = 0
        for (product in dishList) {
            // Every product is added here, package parents and deleted ones included, before any
            // check.
            newAllProducts.add(product)//全局列表
            // 以套餐的形式展开
            if (product.isPackage) {
                val detailList = product.packageDetailList
                // The children go through a nested call with the same lists and logSb; the parent
                // itself counts toward no total, and the nested call writes its own filtered
                // summary.
                calProductList(orderModel, detailList, logSb, newAllProducts, newWaitMake, newWaitPei, newWaitTranfer, newWaitStart, newCompleteProducts)
                continue
            }

            // Example: a product with goodsNumber 3 counts 3, while a weighed product counts 1
            // whatever its weight.
            val count = if (product.isWeighGoods()) 1.0 else product.goodsNumber //称重默认为 1
            if (!isShowDish) {
                totalCount += count
            }

            if (!product.isDelete) {//排除退菜
                // One product can count in several stages: with dishWaitMakeCount 2 and
                // getDishPeiCount 1, it adds 2 to waitMakeDishCount and 1 to waitPeiDishCount,
                // while totalCount grows by goodsNumber only once.
                if (product.dishWaitMakeCount > 0) {
                    var countM = product.dishWaitMakeCount
                    if (product.isWeighGoods()) {
                        countM = 1.0
                    }
                    calDishScreenCount(product, countM, "02")
                    // The stage total below grows even when screenDish rejects the product; only
                    // the list and the filtered count depend on the dish filter.
                    val r = screenDish(product, newWaitMake, makeInfoLogTmp)
                    if (!r) makeFilteredCount++
                    waitMakeDishCount += countM
                    if (orderModel.isCellOrder) {
                        waitMakeStateTakeOutCount += countM
                    } else if (orderModel.hasTakeOut) {
                        waitMakeStateWdCount += countM
                    } else if (!orderModel.isCellOrder && !orderModel.hasTakeOut) {
                        waitMakeStateTangCount += countM
                    }
                }

                if (product.getDishPeiCount() > 0) {
                    var countP = product.getDishPeiCount()
                    if (product.isWeighGoods()) {
                        countP = 1.0
                    }

                    calDishScreenCount(product, countP, "01")//配菜

                    val result =screenDish(product, newWaitPei, peiInfoLogTmp)
                    if (!result) peiFilteredCount++
                    waitPeiDishCount += countP

                    if (orderModel.isCellOrder) {
                        waitPeiStatetakeOutCount += countP
                    } else if (orderModel.hasTakeOut) {
                        waitPeiStateWdCount += countP
                    } else if (!orderModel.isCellOrder && !orderModel.hasTakeOut) {
                        waitPeiStatetangCount  +=countP
                    }

                }
                if (product.getDishWaitTranferCount() > 0) {
                    var countT = product.getDishWaitTranferCount()
                    if (product.isWeighGoods()) {
                        countT = 1.0
                    }
                    calDishScreenCount(product, countT, "03")
                    val r = screenDish(product, newWaitTranfer, transferInfoLogTmp)
                    if (!r) transferFilteredCount++
                    waitTranferDishCount += countT
                    if (orderModel.isCellOrder) {
                        waitTranferStateTakeOutCount += countT
                    } else if (orderModel.hasTakeOut) {
                        waitTranferStateWdCount += countT
                    } else if (!orderModel.isCellOrder && !orderModel.hasTakeOut) {
                        waitTranferStateTangCount += countT
                    }
                }

                // 启菜
                if (product.getDishStartCount() > 0) {
                    var countS = product.getDishStartCount()
                    if (product.isWeighGoods()) {
                        countS = 1.0
                    }
                    calDishScreenCount(product, countS, "00")
                    val r = screenDish(product, newWaitStart, logSb)
                    if (!r) startFilteredCount++
                    waitStartDishCount += countS

                    if (orderModel.isCellOrder) {
                        startStateTakeOutCount += countS
                    } else if (orderModel.hasTakeOut) {
                        startStateWdCount += countS
                    } else if (!orderModel.isCellOrder && !orderModel.hasTakeOut) {
                        startStateTangCount += countS
                    }
                }
                if (product.getDishCompleteCount() > 0) {
                    newCompleteProducts.add(product)
                }
            } else {
                // Deleted products skip every stage and only add to deleteDishCount.
                deleteDishCount += count
            }

            // 只看菜品时总数只计未退菜商品
            if (!product.isDelete) {
                // Together with the earlier check, totalCount grows exactly once per leaf product:
                // always when isShowDish is false, and only for non-deleted products when it is
                // true.
                if (isShowDish) totalCount += count
                if (product.isFinshStateDish) {
                    newCompleteProducts.add(product)
                }
            }
        }
        // The summary line is written only when at least one product in this call was filtered
        // out.
        if (makeFilteredCount + peiFilteredCount + transferFilteredCount + startFilteredCount > 0) {
            DeviceLogUtils.packageLog(logSb, "${orderModel.generateKey()} 菜品被筛选过滤[${KDSDataContstants.MainPageSrceenDishType.getText(screenDishType)}] 待制作:$makeFilteredCount 待配菜:$peiFilteredCount 待传菜:$transferFilteredCount 待启菜:$startFilteredCount")
        }
    }

    // 被筛选掉的订单：只累计各状态下按订单类型的数量
    internal fun calScreenOutOrderDishCount(orderModel: KDSOrderModel, dishList: Collection<KDSOrderProductModel>) {
        // Uses the same walk and stage checks as calProductList but only adds to the
        // Tang/TakeOut/Wd counters: stage totals, flag counters, lists and logs stay unchanged,
        // and deleted products are ignored.
        for (product in dishList) {
            if (product.isPackage) {
                val detailList = product.packageDetailList
                calScreenOutOrderDishCount(orderModel, detailList)
                continue
            }
            if (!product.isDelete) {
                if (product.dishWaitMakeCount > 0) {
                    var countM = product.dishWaitMakeCount
                    if (product.isWeighGoods()) {
                        countM = 1.0
                    }
                    if (orderModel.isCellOrder) {
                        waitMakeStateTakeOutCount += countM
                    } else if (orderModel.hasTakeOut) {
                        waitMakeStateWdCount += countM
                    } else if (!orderModel.isCellOrder && !orderModel.hasTakeOut) {
                        waitMakeStateTangCount += countM
                    }
                }
                if (product.getDishPeiCount() > 0) {
                    var countP = product.getDishPeiCount()
                    if (product.isWeighGoods()) {
                        countP = 1.0
                    }
                    if (orderModel.isCellOrder) {
                        waitPeiStatetakeOutCount += countP
                    } else if (orderModel.hasTakeOut) {
                        waitPeiStateWdCount += countP
                    } else if (!orderModel.isCellOrder && !orderModel.hasTakeOut) {
                        waitPeiStatetangCount += countP
                    }
                }
                if (product.getDishWaitTranferCount() > 0) {
                    var countT = product.getDishWaitTranferCount()
                    if (product.isWeighGoods()) {
                        countT = 1.0
                    }
                    if (orderModel.isCellOrder) {
                        waitTranferStateTakeOutCount += countT
                    } else if (orderModel.hasTakeOut) {
                        waitTranferStateWdCount += countT
                    } else if (!orderModel.isCellOrder && !orderModel.hasTakeOut) {
                        waitTranferStateTangCount += countT
                    }
                }
                if (product.getDishStartCount() > 0) {
                    var countS = product.getDishStartCount()
                    if (product.isWeighGoods()) {
                        countS = 1.0
                    }
                    if (orderModel.isCellOrder) {
                        startStateTakeOutCount += countS
                    } else if (orderModel.hasTakeOut) {
                        startStateWdCount += countS
                    } else if (!orderModel.isCellOrder && !orderModel.hasTakeOut) {
                        startStateTangCount += countS
                    }
                }
            }
        }
    }

    /**
     * 按菜品筛选类型把商品加入列表，返回是否加入
     */
    private fun screenDish(
        productModel: KDSOrderProductModel,
        list: MutableList<KDSOrderProductModel>,
        stringbf: StringBuffer? = null
    ): Boolean {
        // An empty filter accepts every product and is the only branch that logs. Otherwise a
        // product is accepted only when its flag matches the selected code. Example: with "102", a
        // product that is both hurried and overtime is accepted through isDishHurried.
        if (screenDishType == "") { //选择所有菜的按钮

            list.add(productModel)
            if (stringbf != null) {
                DeviceLogUtils.packageLog(
                    stringbf, "  " + screenDishType +
                            " " + productModel.key + " 套餐子商品：" + productModel.isPckProduct +
                            " specTxt:" + productModel.specTxt +
                            " dishPeiCount:" + productModel.dishPeiCount +
                            " dishWaitMakeCount:" + productModel.dishWaitMakeCount +
                            "  dishWaitTranferCount:" + productModel.dishWaitTranferCount
                )
            }
            return true
        }

        if (productModel.isDishWaitMake && screenDishType == "104") { // 落单待制作按钮
            list.add(productModel)
            return true
        }

        if (productModel.isDishHurried && screenDishType == "102") {//催菜
            list.add(productModel)
            return true
        }
        if (productModel.isAddDish && screenDishType == "103") {//加菜
            list.add(productModel)
            return true
        }
        if (productModel.isOverTime && screenDishType == "101") {//超时
            list.add(productModel)
            return true
        }


        return false
    }

    /**
     * Zeroes every Double counter field of the class; the product and order lists are left as they
     * are.
     */
    internal fun resetCounters() {
        totalCount = 0.0
        deleteDishCount = 0.0

        waitPeiDishCount = 0.0
        waitMakeDishCount = 0.0
        waitTranferDishCount = 0.0
        waitStartDishCount = 0.0

        startStateOverTimeDishCount = 0.0
        startStateCuiDishCount = 0.0
        startStateAddDishCount = 0.0
        startStateWaitCallDishCount = 0.0
        startStateTangCount = 0.0
        startStateTakeOutCount = 0.0
        startStateWdCount = 0.0

        waitPeiStateOverTimeDishCount = 0.0
        waitPeiStateCuiDishCount = 0.0
        waitPeiStateAddDishCount = 0.0
        waitPeiStateWaitCallDishCount = 0.0
        waitPeiStatetangCount = 0.0
        waitPeiStatetakeOutCount = 0.0
        waitPeiStateWdCount = 0.0

        waitMakeStateOverTimeDishCount = 0.0
        waitMakeStateCuiDishCount = 0.0
        waitMakeStateAddDishCount = 0.0
        waitMakeStateWaitCallDishCount = 0.0
        waitMakeStateTangCount = 0.0
        waitMakeStateTakeOutCount = 0.0
        waitMakeStateWdCount = 0.0

        waitTranferStateOverTimeDishCount = 0.0
        waitTranferStateCuiDishCount = 0.0
        waitTranferStateAddDishCount = 0.0
        waitTranferStateWaitCallDishCount = 0.0
        waitTranferStateTangCount = 0.0
        waitTranferStateTakeOutCount = 0.0
        waitTranferStateWdCount = 0.0
    }

    // 按场景统计菜品筛选数量
    private fun calDishScreenCount(productModel: KDSOrderProductModel, count: Double, senceType: String) {
        // Adds count to every flag counter of the chosen stage whose flag is set, so a product
        // that is both hurried and overtime adds to two counters; a stage code not listed changes
        // nothing.
        when (senceType) {
            "00" -> { // Production start
                if (productModel.isDishWaitMake) startStateWaitCallDishCount += count
                if (productModel.isDishHurried) startStateCuiDishCount += count
                if (productModel.isOverTime) startStateOverTimeDishCount += count
                if (productModel.isAddDish) startStateAddDishCount += count
            }

            "01" -> { // Production pei
                if (productModel.isDishWaitMake) waitPeiStateWaitCallDishCount += count
                if (productModel.isDishHurried) waitPeiStateCuiDishCount += count
                if (productModel.isOverTime) waitPeiStateOverTimeDishCount += count
                if (productModel.isAddDish) waitPeiStateAddDishCount += count
            }

            "02" -> { // Production Make
                if (productModel.isDishWaitMake) waitMakeStateWaitCallDishCount += count
                if (productModel.isDishHurried) waitMakeStateCuiDishCount += count
                if (productModel.isOverTime) waitMakeStateOverTimeDishCount += count
                if (productModel.isAddDish) waitMakeStateAddDishCount += count
            }

            "03" -> { // Production transfer
                if (productModel.isDishWaitMake) waitTranferStateWaitCallDishCount += count
                if (productModel.isDishHurried) waitTranferStateCuiDishCount += count
                if (productModel.isOverTime) waitTranferStateOverTimeDishCount += count
                if (productModel.isAddDish) waitTranferStateAddDishCount += count
            }

            else -> {
            }
        }
    }

}
