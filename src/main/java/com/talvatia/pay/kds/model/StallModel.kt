/*
 * A stall record whose equality combines the base class check with stallNo. stallName and
 * goodsIdList are ignored when comparing or hashing.
 */
package com.talvatia.pay.kds.model

import java.io.Serializable

class StallModel : KeyValueModel<String>(), Serializable {
    var stallNo: Long = 0L
    var stallName: String = ""
    var goodsIdList: List<Long> = arrayListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as StallModel
        return stallNo == other.stallNo
    }

    override fun hashCode(): Int {
        // Mixes in the same stallNo that equals compares, so equal stalls keep equal hashes.
        var result = super.hashCode()
        result = 31 * result + stallNo.hashCode()
        return result
    }

}
