/*
 * Shows a focusable popup for picking a color with a palette view, a hue seek bar, R/G/B text
 * fields and a reset button, and reports the palette's current color to the listener when the
 * popup is dismissed. Each control's listener writes its change into the other controls. The
 * shared isUpdating flag is raised around every such write so that the callbacks those writes
 * cause return early instead of bouncing back. Each show() call inflates a fresh view and replaces
 * the stored popup. The popup opens below the anchor, or above it when the measured height does
 * not fit underneath.
 */
package com.talvatia.pay.kds.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.views.ColorPaletteView

/**
 * 颜色选择器辅助工具类
 * 负责构建 PopupWindow、关联组件逻辑及颜色结果回调
 */
class ColorPickerHelper(
    private val context: Context,
    private val anchorView: View,
    private val initialColor: Int,
    private val listener: OnColorSelectedListener,
    private val defaultColor: Int = Color.rgb(232, 232, 232)  // 默认颜色
){

    /**
     * Reassigned on every show(); only used here to attach the dismiss listener and to display the
     * popup.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Stays true for the whole time one control pushes its value into the others. The palette
     * listener and the text watcher return at once while it is set, and so does the seek bar
     * listener. It must be reset to false after every update, or all later edits are ignored.
     */
    private var isUpdating = false  // 标志位：防止循环更新


    /**
     * 颜色结果回调
     */
    interface OnColorSelectedListener {
        /**
         * 窗口消失时回调
         * @param color 最终确定的颜色
         */
        fun onColorResult(color: Int)
    }

    /**
     * 展示颜色面板
     */
    fun show() {
        // 1. 加载布局
        val customView = LayoutInflater.from(context).inflate(R.layout.layout_color_picker_pop, null)

        // 2. 初始化 PopupWindow
        popupWindow = PopupWindow(
            customView,
            DisplayUtil.dp2px(250.0f,context.resources),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // 点击外部或返回键关闭窗口
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 确保软键盘弹起时 PopupWindow 保持可见且交互正常
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            // 不覆盖锚点
            setOverlapAnchor(false)
        }

        val colorPalette = customView.findViewById<ColorPaletteView>(R.id.colorPalette)
        val sbHue = customView.findViewById<SeekBar>(R.id.sbHue)
        val etR = customView.findViewById<EditText>(R.id.etR)
        val etG = customView.findViewById<EditText>(R.id.etG)
        val etB = customView.findViewById<EditText>(R.id.etB)
        val btnReset = customView.findViewById<Button>(R.id.btnReset)

        // 3. 初始化色相条渐变
        setupHueBar(sbHue)

        // 4. 同步初始颜色
        colorPalette.setColor(initialColor)
        // The hue and the RGB values are read back from the palette rather than from initialColor.
        // No listeners are attached yet, so these writes trigger no callbacks.
        syncHueBar(sbHue, colorPalette.getCurrentHue())
        val curHueColor = colorPalette.getCurrentColor()
        syncRgbInputs(curHueColor,etR, etG, etB)

        // 5. 逻辑绑定
        // 取色板回调 -> 更新输入框
        colorPalette.setListener(object : ColorPaletteView.OnColorChangedListener {
            override fun onColorChanged(color: Int) {
                // Skips color changes caused by a seek bar, text or reset update that is already
                // running.
                if (isUpdating) return  // 防止循环更新

                isUpdating = true
                syncRgbInputs(color, etR, etG, etB)
                isUpdating = false
            }
        })

        // 色相条回调 -> 更新取色板
        sbHue.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes from syncHueBar have fromUser false, so only a
                // drag by the user recolors the palette.
                if (fromUser && !isUpdating) {
                    isUpdating = true
                    // Progress is used as the hue in degrees at full saturation and value. For
                    // example, progress 120 gives opaque pure green.
                    val hueColor = Color.HSVToColor(floatArrayOf(progress.toFloat(), 1f, 1f))
                    colorPalette.setBaseColor(hueColor)
                    // The fields show the palette's resulting color after the base change, not
                    // hueColor itself.
                    syncRgbInputs(colorPalette.getCurrentColor(), etR, etG, etB)
                    isUpdating = false
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // RGB 输入框监听
        // 输入框手动修改 -> 更新取色板与色相条
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Fires for user typing and also for every setText in syncRgbInputs; the flag makes
            // the programmatic ones return early.
            override fun afterTextChanged(s: Editable?) {
                if (isUpdating) return

                isUpdating = true
                // Empty or non-numeric text counts as 0, and numbers are clamped. For example,
                // "300" becomes 255 and "-5" becomes 0. The text in the field itself is left
                // unchanged.
                val r = etR.text.toString().toIntOrNull()?.coerceIn(0, 255) ?: 0
                val g = etG.text.toString().toIntOrNull()?.coerceIn(0, 255) ?: 0
                val b = etB.text.toString().toIntOrNull()?.coerceIn(0, 255) ?: 0

                val newColor = Color.rgb(r, g, b)
                colorPalette.setColor(newColor)
                syncHueBar(sbHue, colorPalette.getCurrentHue())

                isUpdating = false
            }
        }

        // One watcher serves all three fields, so an edit in any of them rereads all three values.
        etR.addTextChangedListener(textWatcher)
        etG.addTextChangedListener(textWatcher)
        etB.addTextChangedListener(textWatcher)

        // 重置按钮
        btnReset.setOnClickListener {
            // The flag covers the whole reset, so the palette and text callbacks it triggers are
            // ignored.
            isUpdating = true
            colorPalette.setColor(defaultColor)
            syncHueBar(sbHue, colorPalette.getCurrentHue())
            val curColor = colorPalette.getCurrentColor()
            syncRgbInputs(curColor, etR, etG, etB)
            isUpdating = false
        }

        // 6. 处理关闭与回调
        popupWindow?.setOnDismissListener {
            // Fires on any dismissal, including an outside touch or the back key, so the color
            // returned is whatever the palette holds at that moment.
            listener.onColorResult(colorPalette.getCurrentColor())
        }

        // 7. 智能定位（上方或下方）
        customView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Measured with UNSPECIFIED to get the content's natural height, which decides whether the
        // popup goes above or below.
        val popupHeight = customView.measuredHeight
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        val screenHeight = context.resources.displayMetrics.heightPixels
        // Example: screen height 1920, anchor top 1500 and anchor height 100 leave 320 px below. A
        // 400 px popup then goes above, at y = 1100.
        val spaceBelow = screenHeight - (location[1] + anchorView.height)

        if (spaceBelow < popupHeight) {
            // The popup's top is placed one popup height above the anchor's top, so its bottom
            // edge meets the anchor, at the anchor's x.
            popupWindow?.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] - popupHeight)
        } else {
            popupWindow?.showAsDropDown(anchorView)
        }
    }

    private fun setupHueBar(sbHue: SeekBar) {

        // One color stop for each whole degree, 0 through 360 inclusive, matching the 0..360 range
        // that syncHueBar clamps progress to.
        val hueColors = IntArray(361)
        for (i in 0..360) {
            hueColors[i] = Color.HSVToColor(floatArrayOf(i.toFloat(), 1f, 1f))
        }

        // 1. 创建 GradientDrawable
        val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, hueColors)
        gd.cornerRadius = 1f
        gd.setSize(ViewGroup.LayoutParams.MATCH_PARENT,
            DisplayUtil.dp2px(1f,context.resources))


        // 2. 设置进度条 Drawable
        sbHue.progressDrawable = gd

        // 3. 强制设置 Thumb 的 TintList 为 null
        // 解决 Thumb 颜色被主题强行染色的问题
        sbHue.thumbOffset = 0
        // mutate() gives this drawable its own state, so clearing its tint does not alter other
        // drawables loaded from the same resource.
        val thumbDrawable = ContextCompat.getDrawable(context, R.drawable.ic_hue_thumb)?.mutate()

        // 原理：消除 SeekBar 继承自 Theme 的 colorPrimary
        thumbDrawable?.setTintList(null)

        // 或者直接对 SeekBar 控件本身清除 TintList（如果控件本身被染色了）
        sbHue.setThumbTintList(null)
    }

    /**
     * 同步 RGB 输入框
     */
    private fun syncRgbInputs(color: Int, etR: EditText, etG: EditText, etB: EditText) {
        // Each setText fires the shared text watcher once it is attached, so callers set
        // isUpdating first.
        etR.setText(Color.red(color).toString())
        etG.setText(Color.green(color).toString())
        etB.setText(Color.blue(color).toString())
    }

    /**
     * 同步色相进度条
     */
    private fun syncHueBar(sbHue: SeekBar, hue: Float) {
        // The hue is truncated, not rounded; for example, 359.7 gives progress 359.
        sbHue.progress = hue.toInt().coerceIn(0, 360)
    }
}
