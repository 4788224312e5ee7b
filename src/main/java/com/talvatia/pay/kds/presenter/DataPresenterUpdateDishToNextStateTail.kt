package com.talvatia.pay.kds.presenter

import android.os.Handler
import android.os.Looper
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.fragment.BaseScreenDataFragment
import com.talvatia.pay.kds.params.ChangeDishStateParams
import kotlinx.coroutines.delay
import kotlin.collections.listOf

/**
 * 继续执行 updateDishToNextState 的收尾逻辑。
 */
internal suspend fun DataPresenter.updateDishToNextStateTail(params: ChangeDishStateParams) {
    delay(100)
    BaseScreenDataFragment.HuaDishTrace.mark("IO线程触发增量更新")
    val noticeOrderId = if (params.thirdOrderNo.isNullOrEmpty()) params.orderNo else params.thirdOrderNo
    // An id of three characters or fewer becomes null, so handleOrderData gets no order list;
    // "12345" passes, "123" does not.
    val orderNo = if (noticeOrderId != null && noticeOrderId.length > 3) noticeOrderId else null
    viewModel?.handleOrderData(workMode, "划菜增量更新", true, if (orderNo != null) listOf(orderNo) else null)
    Handler(Looper.getMainLooper()).post {
        mView?.clearQueryEt()
    }
    // Pushes stay blocked until the incremental update and field clear have been dispatched and
    // 200 ms more has passed.
    delay(200)
    LMAppConfig.canHandleOrderListPush = true
}
