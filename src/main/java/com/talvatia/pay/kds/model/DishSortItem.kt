/*
 * Records a dish's goods id, name, search text and display sort order, and is serializable with a
 * fixed serialVersionUID.
 */
package com.talvatia.pay.kds.model

import java.io.Serializable

/**
 * 菜品显示顺序对象
 */
data class DishSortItem(var goodsId: Long = 0, var goodsName: String = "", var searchTxt: String = "", var sortOrder: Int = 0): Serializable {

    companion object {
        private const val serialVersionUID = -574497359764563408L
    }

}
