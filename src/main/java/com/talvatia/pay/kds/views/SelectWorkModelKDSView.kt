/*
 * Shows one selectable work-mode option. The init block inflates its layout into this FrameLayout,
 * and the view's selected state decides whether the check icon is shown.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talvatia.pay.kds.databinding.SelectWorkModelBinding

class SelectWorkModelKDSView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var binding: SelectWorkModelBinding? = null


    init {
        val inflater = LayoutInflater.from(context)
        // The layout is attached inside the FrameLayout and bound from its own root.
        binding = SelectWorkModelBinding.inflate(inflater, this, true)
        updateView()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (isSelected) {
            binding?.selectIv?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the option's layout does not
            // shift when its selection toggles.
            binding?.selectIv?.visibility = View.INVISIBLE
        }
    }


    fun updateView() {
    }
}
