/*
 * Forwards a click on a standard big-card dish row to SingleProductAdapter's static click handler,
 * together with the context captured when the listener was built.
 */
package com.talvatia.pay.kds.adapter

import android.view.View

import com.talvatia.pay.kds.KDSOrderProductModel

import kotlin.jvm.internal.Ref

/**
 * All arguments are fixed at construction, so the handler receives the values from bind time,
 * including position.
 */
class StandardStyleBigCardClickListener(
    private val model: KDSOrderProductModel,
    private val countCanBatch: Boolean,
    private val adapter: SingleProductAdapter,
    private val holder: SingleProductAdapter.StandardStyleBigCardViewHolder,
    private val position: Int,
    private val adapterRefBox: Ref.ObjectRef<SingleProductAdapter?>
) : View.OnClickListener {

    override fun onClick(v: View) {
        SingleProductAdapter.StandardStyleBigCardViewHolder.onStandardStyleBigCardClick(
            model,
            countCanBatch,
            adapter,
            holder,
            position,
            adapterRefBox,
            v
        )
    }
}
