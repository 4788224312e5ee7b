/*
 * Inflates its layout into itself and shows the stored colour as a block's background. A click
 * opens ColorPickerHelper with the current and default colours, and the result is stored, shown,
 * then passed to the callback.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.ViewColorPickerItemBinding
import com.talvatia.pay.kds.utils.ColorPickerHelper

/**
 * A titled colour swatch; a tap opens the colour picker, and the colour picked there is shown and
 * reported to the change callback.
 */
class ColorPickerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflates without attaching, then adds the view explicitly before binding.
     */
    private val binding = ViewColorPickerItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_color_picker_item, this, false).also { addView(it) }
    )
    /**
     * Stays 0, which is transparent, until setColor is called.
     */
    private var color = 0
    private var defaultColor = 0
    private var onColorChanged: ((Int) -> Unit)? = null

    init {
        setOnClickListener {
            ColorPickerHelper(context, this, color, object : ColorPickerHelper.OnColorSelectedListener {
                override fun onColorResult(color: Int) {
                    // The result goes through setColor first, so the block and the stored colour
                    // already match when the callback runs.
                    setColor(color)
                    onColorChanged?.invoke(color)
                }
            }, defaultColor).show()
        }
    }

    fun setTitle(title: String?) {
        binding.cpTitleTv.text = title
    }

    fun setDefaultColor(defaultColor: Int) {
        this.defaultColor = defaultColor
    }

    /**
     * Does not fire onColorChanged; only picker results do.
     */
    fun setColor(color: Int) {
        this.color = color
        binding.cpColorBlock.setBackgroundColor(color)
    }

    fun setOnColorChanged(listener: (Int) -> Unit) {
        onColorChanged = listener
    }
}
