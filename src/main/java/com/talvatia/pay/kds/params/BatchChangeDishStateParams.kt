/*
 * Mutable holder of order identifiers, a print type defaulting to "01", a print flag defaulting to
 * "1", and dish operations.
 */
package com.talvatia.pay.kds.params

import com.talvatia.pay.kds.DishOperateModel

class BatchChangeDishStateParams {
    @JvmField
    var thirdOrderNo = ""
    @JvmField
    var orderNo = ""
    @JvmField
    var tableTalvatiaId = ""
    //打印类型
    @JvmField
    var printType = "01"
    @JvmField
    var dishOperateList = mutableListOf<DishOperateModel>()
    //根据此bit位判断是否需要打印
    @JvmField
    var canPrint = "1"
}
