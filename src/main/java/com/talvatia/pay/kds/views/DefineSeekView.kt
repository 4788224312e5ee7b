/*
 * Arranges a title, a SeekBar and a value text in a row. The SeekBar's progress starts at 0, and
 * minValue is added to it to give the value shown and returned.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * A titled slider between a minimum and a maximum that shows its current value.
 */
class DefineSeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val titleTv = TextView(context)
    private val seekBar = SeekBar(context)
    private val valueTv = TextView(context)
    /**
     * Acts as an offset: progress 0 stands for minValue.
     */
    private var minValue = 0

    init {
        orientation = HORIZONTAL
        addView(titleTv)
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(valueTv)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs for changes made by the user and by code alike, so the text stays current.
                valueTv.text = getCurrentValue().toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    fun setTitle(title: String) {
        titleTv.text = title
    }

    fun setMinValue(min: Int) {
        // Keeps the current value and the upper bound while moving the lower one. With min 0, max
        // 100 and value 30, setMinValue(10) gives SeekBar max 90 and progress 20, still showing
        // 30.
        val current = getCurrentValue()
        val max = seekBar.max + minValue
        minValue = min
        seekBar.max = max - min
        setCurrentValue(current)
    }

    fun setMaxValue(max: Int) {
        // Stored relative to minValue, so min 10 and max 50 give a SeekBar max of 40.
        seekBar.max = max - minValue
    }

    fun setCurrentValue(value: Int) {
        seekBar.progress = value - minValue
        // The text is set directly, since the SeekBar does not call its listener when progress is
        // unchanged.
        valueTv.text = getCurrentValue().toString()
    }

    fun getCurrentValue(): Int = seekBar.progress + minValue
}
