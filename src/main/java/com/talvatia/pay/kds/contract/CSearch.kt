/*
 * Declares search view and presenter contracts that add nothing beyond the base interfaces.
 */
package com.talvatia.pay.kds.contract

import com.talvatia.pay.kds.base.IBasePresenter
import com.talvatia.pay.kds.base.IBaseView

/**
 * 搜索作用实现
 */
interface CSearch {

    interface IVCSearch : IBaseView {

    }

    interface IPCSearch : IBasePresenter {

    }

}
