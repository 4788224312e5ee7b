package com.talvatia.pay.kds.params

import com.talvatia.pay.kds.KDSOrderProductModel

/**
 * @ClassName: HuaDishParams
 * @Description: 业务操作参数
 */
class HuaDishParams {
    var orderNo: String? = ""
    var thirdOrderNo: String? = ""
    var tableTalvatiaId: String? = ""
    var senceType = ""//场景类型
    var mealcode: String? = null
    var isCancel = false
    var isOrderOperate = false
    var productModels: Set<KDSOrderProductModel>? = null
    var callBack: ((isSuccess: Boolean, datas: String) -> Unit)? = null

    /**
     * Joins the two numbers with no separator, so "1"+"23" and "12"+"3" give the same key.
     */
    val key: String
        get() = orderNo + thirdOrderNo

    /**
     * Only orderNo, thirdOrderNo and tableTalvatiaId count for equality; the dish set, scene and
     * callback are ignored, so one order's params collapse to one entry in a set.
     */
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false

        other as HuaDishParams

        if (orderNo != other.orderNo) return false
        if (thirdOrderNo != other.thirdOrderNo) return false
        if (tableTalvatiaId != other.tableTalvatiaId) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, keeping hashCode consistent with it; a null field
        // hashes to 0.
        var result = orderNo.hashCode()
        result = 31 * result + thirdOrderNo.hashCode()
        result = 31 * result + tableTalvatiaId.hashCode()
        return result
    }


}
