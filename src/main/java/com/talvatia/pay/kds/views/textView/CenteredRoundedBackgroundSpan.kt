/*
 * Draws a span's text on a filled rounded rectangle using its own 12sp paint, which is white by
 * default, instead of the paint the TextView passes in. getSize reserves room for the text width,
 * the padding on both sides and gapAfter. draw fills a rectangle of the same width but without
 * gapAfter, so gapAfter becomes empty space after the pill.
 */
package com.talvatia.pay.kds.views.textView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import android.util.TypedValue

class CenteredRoundedBackgroundSpan(
    private val context: Context,
    private val backgroundColor: Int,
    private val textColor: Int = Color.WHITE,
    private val cornerRadius: Float = 5f,    // 默认圆角半径（单位：px）
    private val horizontalPadding: Float = 8f, // 水平内边距（单位：px）
    private val verticalPadding: Float = 3f,   // 垂直内边距（单位：px）
    private val gapAfter: Float = 0f       // 后面的空隙（单位：px）
) : ReplacementSpan() {

    /**
     * The text size is fixed at 12sp, converted to pixels with the context's display metrics, so
     * the span's width does not follow the size of the surrounding text.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12f.spToPx(context) // 默认 12sp，转换为像素
        color = textColor
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = backgroundColor
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val spanText = text?.subSequence(start, end).toString()
        val textWidth = textPaint.measureText(spanText)
        // Example: 40px of text with the defaults gives 40 + 8*2 + 0 = 56. The sum is truncated by
        // toInt, not rounded.
        return (textWidth + horizontalPadding * 2 + gapAfter).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val spanText = text?.subSequence(start, end).toString()
        val textWidth = textPaint.measureText(spanText)
        val textHeight = textPaint.descent() - textPaint.ascent()

        // 计算背景矩形的位置和大小
        val rect = RectF(
            x,
            top - verticalPadding,
            x + textWidth + horizontalPadding * 2,
            bottom + verticalPadding
        )

        // 绘制圆角背景
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

        // 居中绘制文字
        val textX = x + (rect.width() - textWidth) / 2
        // Centers the ascent-to-descent box between top and bottom. With top 0, bottom 40, ascent
        // -28 and descent 8, textHeight is 36 and the baseline lands at (40-36)/2 + 28 = 30.
        val textY = (top + bottom - textHeight) / 2 - textPaint.ascent()
        canvas.drawText(spanText, textX, textY, textPaint)
    }

    fun Float.spToPx(context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this,
            context.resources.displayMetrics
        )
    }

    fun Float.dpToPx(context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            context.resources.displayMetrics
        )
    }
}
