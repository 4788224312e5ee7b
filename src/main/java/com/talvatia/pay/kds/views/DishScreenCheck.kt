package com.talvatia.pay.kds.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.ViewMainDishScreenCheckBinding

/**
 * One dish filter of the main top bar. Its tag is the filter code
 * (KDSDataContstants.MainPageSrceenDishType) and its name the label of that code; a tap reaches
 * the listener set on this view, which then checks it.
 */
class DishScreenCheck @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = ViewMainDishScreenCheckBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_main_dish_screen_check, this, false).also { addView(it) }
    )

    init {
        // Not clickable, so taps reach this view's listener and the box changes only through
        // setCheck.
        binding.checkbox.isClickable = false
        // An android:tag from XML is already set here. A tag set later from code shows only after
        // setShowNum.
        binding.showNmTv.text = getName()
    }

    fun getName(): String {
        // A missing or non-String tag is looked up as "".
        return KDSDataContstants.MainPageSrceenDishType.getText(tag as? String ?: "")
    }

    fun isCheck(): Boolean = binding.checkbox.isChecked

    /**
     * Shows the number of dishes the filter would keep after its name; "" shows the name alone.
     */
    fun setShowNum(num: String) {
        binding.showNmTv.text = if (num.isEmpty()) getName() else "${getName()} $num"
    }

    fun setCheck(isCheck: Boolean) {
        binding.checkbox.isChecked = isCheck
        // Selected mirrors the check so that selector backgrounds follow it.
        isSelected = isCheck
    }
}
