/*
 * Shows a multi-select list of goods. selectGoodsMap, keyed by goodsId, is the only record of
 * which goods are selected. Callers can preset or read it. Each tap toggles a good's entry,
 * redraws that row and calls mListener.
 */
package com.talvatia.pay.kds.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.talvatia.pay.kds.KDSGoodModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseAdapter
import com.talvatia.pay.kds.base.BaseHolder

class SelectProductAdapter(list: MutableList<KDSGoodModel>, layoutId: Int) :
    BaseAdapter<KDSGoodModel>(list, layoutId) {

    var mListener: OnSelectListener? = null

    var selectGoodsMap = mutableMapOf<Long, KDSGoodModel>()

    override fun bindItemView(
        position: Int,
        holder: BaseHolder<KDSGoodModel>?,
        data: KDSGoodModel
    ) {
        val nameTv: TextView? = holder?.getView(R.id.nameTv) as TextView?
        val selectIv: ImageView? = holder?.getView(R.id.selectIv) as ImageView?
        nameTv?.text = data.goodsName

        // The check mark follows map membership, so a recycled row always reflects the current
        // selection.
        if (selectGoodsMap.containsKey(data.goodsId)) {
            selectIv?.visibility = View.VISIBLE
        } else {
            selectIv?.visibility = View.GONE
        }

        holder?.itemView?.setOnClickListener {
            if (selectGoodsMap.containsKey(data.goodsId)) {
                selectGoodsMap.remove(data.goodsId)
            } else {
                selectGoodsMap[data.goodsId] = data
            }
            // Only this row is redrawn. The listener fires after every toggle so the caller can
            // recount the map.
            notifyItemChanged(position)
            mListener?.callback()
        }
    }

    interface OnSelectListener {
        fun callback()
    }
}
