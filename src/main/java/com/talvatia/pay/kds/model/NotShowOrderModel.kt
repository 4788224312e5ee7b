/*
 * Keeps a sorted, duplicate-free list of order numbers to hide, so the display check can use
 * binary search.
 */
package com.talvatia.pay.kds.model

import com.talvatia.pay.saas.model.BaseModel

class NotShowOrderModel : BaseModel() {
    var saveTm: Long = 0
    var noShowOrderList : MutableList<String> = arrayListOf()
        set(value){
            // Assigning an empty list is ignored. Any other list is merged into the current one
            // rather than replacing it.
            if (value.isEmpty()){
                return
            }
            val distinctSet = mutableSetOf<String>()
            distinctSet.addAll(field)
            distinctSet.addAll(value)
            val newList = distinctSet.toMutableList()
            // Sorting after the merge is what keeps the binary search below correct.
            newList.sort()
            field = newList
        }

    fun theOrderIsNotDisplay(orderNo : String): Boolean{
        return noShowOrderList.binarySearch(orderNo) >= 0
    }

    override fun toString(): String {
        val preview = if (noShowOrderList.size > 20) noShowOrderList.subList(0, 20) else noShowOrderList
        return "NotShowOrderModel(saveTm=$saveTm, size=${noShowOrderList.size}, preview=$preview)"
    }
}
