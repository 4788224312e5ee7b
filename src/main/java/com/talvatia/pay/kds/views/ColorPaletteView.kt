/*
 * Draws a saturation and brightness square for one hue, kept in a shared HSV array. setColor,
 * setBaseColor and touches each change that array, redraw, and pass the resulting colour to the
 * listener.
 */
package com.talvatia.pay.kds.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Saturation (left to right) and brightness (top to bottom) square of one hue. A touch picks the
 * colour under the finger and reports it to the listener.
 */
class ColorPaletteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnColorChangedListener {
        fun onColorChanged(color: Int)
    }

    /**
     * Holds hue in degrees, then saturation and value from 0 to 1. It starts at hue 0 with full
     * saturation and brightness.
     */
    private val hsv = floatArrayOf(0f, 1f, 1f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.WHITE
    }
    private var listener: OnColorChangedListener? = null

    fun setListener(listener: OnColorChangedListener) {
        this.listener = listener
    }

    /** Shows this colour: its hue fills the square and the mark goes to its place. */
    fun setColor(color: Int) {
        Color.colorToHSV(color, hsv)
        invalidate()
        // Calls made from code notify the listener too, not just touches.
        listener?.onColorChanged(getCurrentColor())
    }

    /** Changes the hue to that of hueColor, keeping the picked saturation and brightness. */
    fun setBaseColor(hueColor: Int) {
        // A separate array keeps the conversion from overwriting the picked saturation and
        // brightness. A grey or white hueColor has hue 0, so it switches the square to red.
        val other = FloatArray(3)
        Color.colorToHSV(hueColor, other)
        hsv[0] = other[0]
        invalidate()
        listener?.onColorChanged(getCurrentColor())
    }

    fun getCurrentHue(): Float = hsv[0]

    fun getCurrentColor(): Int = Color.HSVToColor(hsv)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Falls back to 160 dp when the spec's size is 0. The height asks for three quarters of
        // the width, e.g. 400 gives 300, unless the spec forces another height.
        val w = MeasureSpec.getSize(widthMeasureSpec).takeIf { it > 0 } ?: (160 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(w, resolveSize(w * 3 / 4, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0 || h <= 0) return
        val hueColor = Color.HSVToColor(floatArrayOf(hsv[0], 1f, 1f))
        // The horizontal white-to-hue gradient gives saturation and the vertical white-to-black
        // one gives brightness. MULTIPLY combines them, so the bottom row is black at any
        // saturation.
        val saturation = LinearGradient(0f, 0f, w, 0f, Color.WHITE, hueColor, Shader.TileMode.CLAMP)
        val value = LinearGradient(0f, 0f, 0f, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP)
        paint.shader = ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY)
        canvas.drawRect(0f, 0f, w, h, paint)
        // The mark sits at saturation × width and (1 − value) × height. For example, s 0.5 and v 1
        // on a 400×300 view gives (200, 0).
        canvas.drawCircle(hsv[1] * w, (1 - hsv[2]) * h, 10f, markPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width <= 0 || height <= 0) return false
        // Clamping keeps drags outside the view within 0 to 1. The top edge is full brightness.
        hsv[1] = (event.x / width).coerceIn(0f, 1f)
        hsv[2] = 1 - (event.y / height).coerceIn(0f, 1f)
        invalidate()
        listener?.onColorChanged(getCurrentColor())
        return true
    }
}
