/*
 * Mutable holder of nullable order identifiers, a notice flag, a print count starting at zero,
 * print type and flag, an operation scene type, and dish operations.
 */
package com.talvatia.pay.kds.params

import com.talvatia.pay.kds.DishOperateModel

class ChangeDishStateParams {
    @JvmField
    var isNoticeDCB = false
    @JvmField
    var printCount = 0
    @JvmField
    var orderNo: String? = ""
    @JvmField
    var thirdOrderNo: String? = ""
    @JvmField
    var tableTalvatiaId: String? = ""
    //打印类型
    @JvmField
    var printType = "01"
    @JvmField
    var dishOperateList = mutableListOf<DishOperateModel>()
    //操作场景类型
    @JvmField
    var opterateSceneType = ""
    //根据此bit位判断是否需要打印
    @JvmField
    var canPrint = "1"
}
