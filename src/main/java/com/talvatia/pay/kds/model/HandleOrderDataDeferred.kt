/*
 * After the delay, takes the view model's pending order numbers and handles them together in one
 * deferred call.
 */
package com.talvatia.pay.kds.model

import com.elvishew.xlog.XLog

import kotlinx.coroutines.delay

internal suspend fun handleOrderDataDebounced(
    delayMs: Long,
    viewModel: OrderModelViewModel,
    tag: String,
    workModelKey: String?,
) {
    // This call suspends, so cancelling the coroutine stops it here before anything is taken or
    // handled.
    delay(delayMs)
    val pending = viewModel.takePendingOrderNos()
    XLog.i("[handleOrderData] 尾部防抖触发 tag=$tag (deferred) 订单号=$pending")
    viewModel.handleOrderData(workModelKey, "$tag(deferred)", false, pending)
}
