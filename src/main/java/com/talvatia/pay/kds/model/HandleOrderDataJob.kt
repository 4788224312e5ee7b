package com.talvatia.pay.kds.model

import android.app.Activity
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.DeviceLogUtils
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.DishNoticeModel
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.KDSTableInfoMode
import com.talvatia.pay.kds.manager.NoticeManager
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.kds.utils.DataUtil

/**
 * One run of OrderModelViewModel.handleOrderData, on a background thread.
 *
 * The kitchen big screen and weighing have their own passes. Otherwise the orders are loaded
 * (from the stored orders, or the cached list when only the top bar's filters changed, or the
 * cached list with the given orders reloaded), those this KDS doesn't show (area, parity,
 * channel) are dropped, the top bar's order-type and dish filters are applied, the dishes are
 * counted per step and the orders grouped by the steps they have dishes waiting in; then the
 * reminders run and the observers of viewModel.data are told.
 *
 * A run replaced by a newer one (see handleVersion) publishes nothing.
 */
internal suspend fun handleOrderDataJob(
    logInfo: StringBuffer,
    tag: String,
    workModelKey: String?,
    force: Boolean,
    viewModel: OrderModelViewModel,
    version: Int,
    reuseCacheOrderList: Boolean,
    orderNos: List<String>?
) {
    DeviceLogUtils.packageLogStart(logInfo, "处理订单数据 tag=$tag 工作模式=$workModelKey force=$force 增量订单=$orderNos 线程：${Thread.currentThread().name}")
    try {
        when (workModelKey) {
            WorkType.KITCHEN_SCREEN.key -> {
                val playVoice = mutableListOf<KDSOrderModel>()
                val notices = mutableListOf<DishNoticeModel>()
                val desks = mutableListOf<KDSTableInfoMode>()
                viewModel.handleKitChenScreen(playVoice, notices, desks)
                // Loading is slow; a newer run may have started meanwhile, and then this one
                // publishes nothing.
                if (version != viewModel.handleVersion.get()) return
                viewModel.playVoiceOrderModels = playVoice
                viewModel.noticeModels = notices
                viewModel.showDeskList = desks
                // data is only a counter; bumping it via postValue tells the observers from this
                // background thread.
                viewModel.data.postValue((viewModel.data.value ?: 0) + 1)
            }

            WorkType.WEIGHT.key -> viewModel.handleWeightScreen()

            else -> handleScreenOrders(logInfo, viewModel, version, reuseCacheOrderList, orderNos)
        }
    } catch (e: Exception) {
        XLog.e("[handleOrderData] 处理订单数据异常 tag=$tag", e)
    } finally {
        DeviceLogUtils.packageLogEnd(logInfo)
        // Set even after a failure or a superseded run.
        viewModel.lastHandleOrderDataTime = System.currentTimeMillis()
        // Only the latest run clears handling; an older one finishing late leaves a newer run's
        // flag set.
        if (version == viewModel.handleVersion.get()) {
            viewModel.handling.set(false)
        }
    }
}

private fun handleScreenOrders(
    logInfo: StringBuffer,
    viewModel: OrderModelViewModel,
    version: Int,
    reuseCacheOrderList: Boolean,
    orderNos: List<String>?
) {
    val params = viewModel.getHandleOrderParams.getParams(logInfo)
    val cached = viewModel.cachedOrderList
    val orders: List<KDSOrderModel> = when {
        // With no cached list, a filter-only run falls back to a full load.
        reuseCacheOrderList && cached != null -> cached
        orderNos != null && cached != null -> {
            // Only the named orders changed: they are read again and their new copies replace
            // the old ones in place; an order no longer shown leaves the list, a new one joins at
            // the end.
            val merged = ArrayList(cached)
            for (no in orderNos) {
                val fresh = SqlManager.getInstance().findKDSOrderModelWithHandle(no, params)
                // Hidden orders, cancelled orders of cancel type "8" and orders with neither
                // dishes nor returns leave the list.
                val show = fresh != null && fresh.isShowOrder &&
                        !(fresh.isCancelOrder && "8" == fresh.orderCancelType) &&
                        !(fresh.linkedAllProductSet.isEmpty() && fresh.deleteDishList.isEmpty())
                val named = { it: KDSOrderModel -> it.thirdOrderNo == no || (it.orderNo > 100 && it.orderNo.toString() == no) }
                // The position is taken before any removal, so the fresh copy replaces the first
                // match in place.
                val at = merged.indexOfFirst(named)
                if (fresh == null || !show) {
                    // Removes every copy of the order, not only the first.
                    merged.removeAll(named)
                    continue
                }
                // Area 0 when no desk is found.
                fresh.tmAreaId = SqlManager.getInstance().findDeskInfo(fresh.tableTalvatiaId)?.areaId ?: 0
                if (at >= 0) merged[at] = fresh else merged.add(fresh)
            }
            // Merging can leave two copies of one order; only the latest is kept.
            viewModel.dedupOrderListKeepLatest(merged, logInfo)
        }
        else -> SqlManager.getInstance().findKDSOrderList(params, logInfo)
    }
    // Checked again after the load, the slowest step.
    if (version != viewModel.handleVersion.get()) return

    // Counters start from zero each run, since every shown order is counted again below.
    viewModel.resetCounters()
    viewModel.bindDish = params.bindDishs
    val shownOrders = mutableListOf<KDSOrderModel>()
    val screenedOrders = mutableListOf<KDSOrderModel>()
    val allProducts = mutableListOf<KDSOrderProductModel>()
    val waitMake = mutableListOf<KDSOrderProductModel>()
    val waitPei = mutableListOf<KDSOrderProductModel>()
    val waitTranfer = mutableListOf<KDSOrderProductModel>()
    val waitStart = mutableListOf<KDSOrderProductModel>()
    val complete = mutableListOf<KDSOrderProductModel>()
    for (order in orders) {
        if (!with(DataUtil) { order.checkDataForDisplay(logInfo) }) continue
        shownOrders.add(order)
        // Returned dishes count too, next to the linked ones.
        val dishes = ArrayList<KDSOrderProductModel>(order.linkedAllProductSet)
        dishes.addAll(order.deleteDishList)
        // Orders of another type than the top bar's choice still count in the per-type figures.
        if (viewModel.calOrderTypeCount(order)) {
            viewModel.calScreenOutOrderDishCount(order, dishes)
            continue
        }
        viewModel.screenOrderModelByDishScreenType(order, screenedOrders)
        viewModel.calProductList(order, dishes, logInfo, allProducts, waitMake, waitPei, waitTranfer, waitStart, complete)
    }

    val hasWaitStart = screenedOrders.filter { it.waitStartList.isNotEmpty() }
    val hasWaitPei = screenedOrders.filter { it.waitPeiDishList.isNotEmpty() }
    val hasWaitMake = screenedOrders.filter { it.waitMakeDishList.isNotEmpty() }
    val hasWaitTranfer = screenedOrders.filter { it.waitTranferDishList.isNotEmpty() }
    val completed = screenedOrders.filter { it.finshDishList.isNotEmpty() }
    DeviceLogUtils.packageLog(
        logInfo,
        "订单：载入=${orders.size} 显示=${shownOrders.size} 筛选后=${screenedOrders.size} 待开始=${hasWaitStart.size} 待配菜=${hasWaitPei.size} " +
                "待制作=${hasWaitMake.size} 待传菜=${hasWaitTranfer.size} 已完成=${completed.size}"
    )
    // Last check before publishing, so a superseded run never mixes its lists with a newer one's.
    if (version != viewModel.handleVersion.get()) return

    // The loaded list is cached before display filtering, so a filter-only run can redo every step
    // from it.
    viewModel.cachedOrderList = orders
    viewModel.orderlist = screenedOrders
    // Reminders use the shown orders before the top bar's filters, so filtered-out orders are
    // still announced.
    viewModel.playVoiceOrderModels = shownOrders
    viewModel.orderHasWaitStartList = hasWaitStart
    viewModel.orderHasWaitPeiDishList = hasWaitPei
    viewModel.orderHasWaitMakeDishList = hasWaitMake
    viewModel.orderHasWaitTranferDishList = hasWaitTranfer
    viewModel.completeOrderModels = completed
    viewModel.allProducts = allProducts
    viewModel.waitStartList = waitStart
    viewModel.waitPeiDishList = waitPei
    viewModel.waitMakeDishList = waitMake
    viewModel.waitTranferDishList = waitTranfer
    viewModel.completeProductList = complete
    // Published before the reminders, so a failing reminder does not hold back the screen.
    viewModel.data.postValue((viewModel.data.value ?: 0) + 1)

    try {
        val current: Activity? = ActivityManager.getInstance().currentActivity
        val target: Activity =
            if (current == null || current.isFinishing || current.isDestroyed) viewModel.mActivity else current
        NoticeManager.handleOrder(shownOrders, target, false)
    } catch (e: Exception) {
        XLog.e("[handleOrderData] 语音/弹框提醒处理异常", e)
    }
}
