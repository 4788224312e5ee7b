package com.talvatia.pay.kds.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.SelectWorkModelBinding

class SelectWorkModelKDSView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the inflated layout; null only until init finishes binding.
     */
    var binding: SelectWorkModelBinding? = null


    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with this as root attaches the layout directly inside the FrameLayout.
        val view = inflater.inflate(R.layout.select_work_model, this)
        binding = SelectWorkModelBinding.bind(view)
        updateView()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Reads isSelected after super so the check mark follows the stored state; INVISIBLE keeps
        // its space in the layout.
        if (isSelected) {
            binding?.selectIv?.visibility = View.VISIBLE
        } else {
            binding?.selectIv?.visibility = View.INVISIBLE
        }
    }


    fun updateView() {
    }
}
