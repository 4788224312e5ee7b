/*
 * Defines the view and presenter contracts for the order-making screen, where the presenter moves
 * order or dish items forward to the next state or back to the previous one and the view receives
 * load results.
 */
package com.talvatia.pay.kds.contract

import android.view.View
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.base.IBasePresenter
import com.talvatia.pay.kds.base.IBaseView

/**
 * 菜肴反作用实现
 */
interface COrderMaking {

    /**
     * loadOrderComplete reports whether a load succeeded, an optional message, and the action
     * string it answers.
     */
    interface IVOrderMaking : IBaseView {

        /***
         * 加载完成
         */
        fun loadOrderComplete(
            isSuccess: Boolean,
            msg: String?,
            action: String
        )

        /**
         * Called by the presenter side to empty the view's query input.
         */
        fun clearQueryEt()

    }

    interface IPOrderMaking : IBasePresenter {

        /**
         * Lets callers ask the presenter whether page data may be refreshed now.
         */
        fun isCanUpdatePageData(): Boolean

        /**
         * Both arguments are nullable, so implementations must tolerate a missing view or product.
         */
        fun clickDishNum(view: View?, productModel: KDSOrderProductModel?)

        /**
         * The callback gets success and a message.
         */
        fun consolidatedOperate(
            consolidatedProductModel: KDSOrderProductModel,
            callBack: (Boolean, String) -> Unit
        )

        /**
         * 切换到下一状态
         */
        fun changeToTheNextState(
            orderNo: String?, thirdOrderNo: String?, tableTalvatiaId: String?,
            productModels: MutableList<KDSOrderProductModel>,
            senceType: String, isOrderOperate: Boolean,
            callBack: ((Boolean, String) -> Unit)?
        )

        /***
         * 回退上一个状态
         */
        fun restoreToPreviousState(
            orderNo: String?,thirdOrderNo:String?,tableTalvatiaId:String?,
            productModels: MutableList<KDSOrderProductModel>,
            senceType: String,
            isOrderOperate: Boolean,
            callBack: ((Boolean, String) -> Unit)?
        )

    }

}
