/*
 * Binds one dish per row, showing its goods id, name and sort order. Taps on the sort order or on
 * the delete icon are passed to listeners registered from outside. A tap that ClickUtils reports
 * as a fast double click is dropped. While no listener is set, taps do nothing.
 */
package com.talvatia.pay.kds.adapter

import android.widget.ImageView
import android.widget.TextView
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseAdapter
import com.talvatia.pay.kds.base.BaseHolder
import com.talvatia.pay.kds.model.DishSortItem
import com.talvatia.pay.kds.utils.ClickUtils

class DishSortAdapter(list: List<DishSortItem>, layoutId: Int) :
    BaseAdapter<DishSortItem>(list, layoutId) {
    private var onSortChangeListener: OnSortChangeListener? = null
    private var onDishDeleteListener: OnDishDeleteListener? = null
    /**
     * The position and data are captured when the row is bound, so a listener receives the values
     * from that bind.
     */
    override fun bindItemView(position: Int, holder: BaseHolder<DishSortItem>?, data: DishSortItem) {
        val goodsIdTv = holder?.getView<TextView>(R.id.goodsIdTv)
        goodsIdTv?.text = data.goodsId.toString()

        val goodsNameTv = holder?.getView<TextView>(R.id.goodsNameTv)
        goodsNameTv?.text = data.goodsName

        val sortOrderTv = holder?.getView<TextView>(R.id.sortOrderTv)
        sortOrderTv?.text = data.sortOrder.toString()
        sortOrderTv?.setOnClickListener { v ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The TextView itself is passed, so the listener can anchor a picker to it or write
            // the new order into it directly.
            onSortChangeListener?.onSelectSortOrder(position, data.goodsId, sortOrderTv)
        }

        val deleteIv = holder?.getView<ImageView>(R.id.deleteIv)
        deleteIv?.setOnClickListener { v ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Only the position and goods id are reported. Removing the item from the list is left
            // to the listener.
            onDishDeleteListener?.onDelete(position, data.goodsId)
        }


    }

    fun setOnDishDeleteListener(listener: OnDishDeleteListener) {
        onDishDeleteListener = listener
    }

    fun setOnSortChangeListener(listener: OnSortChangeListener) {
        onSortChangeListener = listener
    }

    interface OnDishDeleteListener {
        fun onDelete(position: Int, dishId: Long)
    }

    interface OnSortChangeListener {
        fun onSelectSortOrder(position: Int, dishId: Long, sortOrderTv: TextView)
    }
}
