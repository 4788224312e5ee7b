/*
 * A placeholder view for an empty list; it inflates its own layout, and callers set the message
 * and the picture together.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.IncludeNoDataLayoutBinding

/**
 * Empty-list placeholder: a picture and a line of text.
 */
class NoDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * The layout is inflated without attaching, added as the child of this frame and then bound,
     * so the binding's views live inside this view.
     */
    private val binding = IncludeNoDataLayoutBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.include_no_data_layout, this, false).also { addView(it) }
    )

    /**
     * imgRes is passed straight to setImageResource, so it must be a drawable resource id.
     */
    fun setNoDataInfo(text: String, imgRes: Int) {
        binding.noDataTv.text = text
        binding.noDataIv.setImageResource(imgRes)
    }
}
