package com.talvatia.pay.kds.views.textView

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Replaces the spanned text with an empty gap of the given width in pixels.
 */
class GapSpan(private val width: Float) : ReplacementSpan() {

    /**
     * Fractions are dropped: 12.7f reserves 12px.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width.toInt()

    /**
     * Draws nothing, so the spanned text stays invisible and only the space remains.
     */
    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
    }
}
