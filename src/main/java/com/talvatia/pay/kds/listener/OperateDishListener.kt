/*
 * Declares the callbacks a host implements to receive dish actions: an operation given
 * HuaDishParams, an order refresh, taps on a product, and a consolidated operation that answers
 * through a Boolean and String callback.
 */
package com.talvatia.pay.kds.listener

import android.view.View
import com.talvatia.pay.kds.KDSOrderModel
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.params.HuaDishParams
import com.talvatia.pay.kds.setting.DishStateUiConfig

interface OperateDishListener {

    //划菜
    fun orderCancelOrOperate(params: HuaDishParams)

    fun notify(model: KDSOrderModel?)

    fun clickDishDetail(index: Int, productModel: KDSOrderProductModel, stateUiConfig: DishStateUiConfig?)

    /**
     * Both the view and the product may be null, so implementers must check them.
     */
    fun clickDishNum(view: View?, productModel: KDSOrderProductModel?)

    //小挂模式点击
    fun smallCardClick(index: Int, productModel: KDSOrderProductModel)

    //合计模式点击
    fun consolidatedOperate(consolidatedProductModel: KDSOrderProductModel, callBack: ((Boolean, String) -> Unit))
}
