/*
 * Declares one callback that delivers a filter selection: the chosen ids, a map of ids to
 * KDSGoodModel, and whether the ids are goods ids.
 */
package com.talvatia.pay.kds.listener

import com.talvatia.pay.kds.KDSGoodModel

interface SelectProductOrTypeListener {

    /**
     * 过滤选择器回调
     */
    fun selectedCallback(list: List<Long>, map: Map<Long, KDSGoodModel>, isGoodsId: Boolean)
}
