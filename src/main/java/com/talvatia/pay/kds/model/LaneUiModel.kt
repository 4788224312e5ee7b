/*
 * Holds one lane row's precomputed display text together with two keys derived from the product
 * model: a stable identity used to match rows, and a content string used to detect whether a row
 * changed.
 */
package com.talvatia.pay.kds.model

import com.talvatia.pay.kds.KDSOrderProductModel

/**
 * 队列泳道列表的行数据：
 *  - [key] 行的稳定主键，由 [identityOf] 生成。
 *  - [contentKey] 用于判断行内容是否变化，由 [contentKeyOf] 生成。
 *  - 其余为预先算好的展示文本/富文本，行级绑定只做持有。
 */
class LaneUiModel(
    val model: KDSOrderProductModel,
    val key: String,
    val contentKey: String,
    val tableText: String,
    val tagText: CharSequence?,
    val pkgText: String?,
    val remarkText: CharSequence?,
) {
    /**
     * The prefixes mean a consolidated key and a uuid never produce the same identity. For
     * example, a consolidated dish with key K and a non-empty set yields "cons:K", while the same
     * dish with an empty set falls back to "uuid:" plus its uuid.
     */
    companion object {
        /**
         * 泳道 Item 的稳定主键：
         * 合并菜且 sameDishSet 非空时用 `consolidateKey`，使同一道合并菜的各份拷贝共用同一主键；
         * 否则用菜品 uuid。
         */
        fun identityOf(pm: KDSOrderProductModel): String =
            if (pm.isConsolidatedDish && pm.sameDishSet.isNotEmpty()) "cons:" + pm.consolidateKey
            else "uuid:" + pm.uuid

        /**
         * 实际参与展示的字段拼成一行字符串，用于判断内容是否相同。
         * sameDishSet 不整串拼进去，只取其数量。
         */
        fun contentKeyOf(pm: KDSOrderProductModel): String {
            // Fields are joined with ':' in a fixed order. Only the set's size enters, so swapping
            // members at an equal count leaves the key unchanged. A null set counts as 0, the same
            // as an empty one.
            return StringBuilder(64)
                    .append(pm.uuid).append(':')
                    .append(pm.goodsNumber).append(':')
                    .append(pm.dishStartCount).append(':')
                    .append(pm.dishPeiCount).append(':')
                    .append(pm.dishWaitMakeCount).append(':')
                    .append(pm.dishWaitTranferCount).append(':')
                    .append(pm.dishCompleteCount).append(':')
                    .append(pm.isOverTime).append(':')
                    .append(pm.isOverTimeMore).append(':')
                    .append(pm.isDishWaitMake).append(':')
                    .append(pm.isTakeoutIsOut).append(':')
                    .append(pm.isAddDish).append(':')
                    .append(pm.dishHasHurried).append(':')
                    .append(pm.tmOrderNm).append(':')
                    .append(pm.displayGoodsName).append(':')
                    .append(pm.dishCrtTm).append(':')
                    .append(pm.consolidateKey).append(':')
                    .append(pm.sameDishSet?.size ?: 0).append(':')
                    .append(pm.isFixPosition).append(':')
                    .append(pm.specTxt).append(':')
                    .append(pm.dishCashierMemo)
                    .toString()
        }
    }
}
