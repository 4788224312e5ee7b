package com.talvatia.pay.kds.presenter

import android.os.Handler
import android.os.Looper
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.message.BooleanMessage
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

/**
 * 继续执行 updateBatchDishToNextState 的收尾逻辑。
 */
internal suspend fun DataPresenter.updateBatchDishToNextStateTail() {
    delay(100)
    EventBus.getDefault().post(BooleanMessage(1, true))
    // clearQueryEt touches views, so it is posted to the main looper instead of running on this
    // coroutine's thread.
    Handler(Looper.getMainLooper()).post {
        mView?.clearQueryEt()
    }
    delay(200)
    // Order-list pushes are accepted again only after the refresh and clear have been posted.
    LMAppConfig.canHandleOrderListPush = true
}
