/*
 * A custom ConstraintLayout that inflates a keyboard layout, fills one GridLayout with 26 letter
 * keys and another with 10 digit keys, and wires the clear, toggle and delete buttons. Each key
 * press first appends its label to a shared StringBuilder and then forwards the event to an
 * optional listener. Clear and delete edit the same buffer before notifying. Toggle flips
 * isLetterMode and cross-fades the two grids. Until setOnKeyboardListener is called, events only
 * change the buffer, which callers read through getInputText.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.widget.Button
import android.widget.GridLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.utils.DisplayUtil

class MinimalKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {
        private const val LETTER_ROWS = 2
        /**
         * Used as the split point between the two letter loops, so the first loop adds A through M
         * and the second adds N through Z.
         */
        private const val LETTER_COLUMNS = 13
        private const val NUMBERS = "1234567890"
        private const val ANIMATION_DURATION = 300L
        private const val KEY_PRESS_DURATION = 150L

        private val LETTER_KEYS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toList()
    }

    interface OnKeyboardListener {
        fun onKeyPressed(key: String)  // key 在英文键盘 = 字母
        fun onClearClicked()
        fun onToggleClicked(isLetterMode: Boolean)
        fun onDeleteClicked()
        fun onModeChanged(isLetterMode: Boolean)
    }

    private lateinit var letterGridLayout: GridLayout
    private lateinit var numberGridLayout: GridLayout
    private lateinit var btnClear: Button
    private lateinit var btnToggle: Button
    private lateinit var btnDelete: View
    /**
     * Starts in letter mode, but nothing at construction sets grid visibility or toggle text, so
     * the initial look comes from the inflated layout.
     */
    private var isLetterMode = true
    private var keyboardListener: OnKeyboardListener? = null
    /**
     * Holds every key pressed since the last clear, letters and digits mixed, across mode
     * switches.
     */
    private val inputText = StringBuilder()

    init {
        initView()
    }

    private fun initView() {
        // Attaching to this view puts the children under it, which is why the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.minimal_keyboard_layout, this, true)
        letterGridLayout = findViewById(R.id.keyboard_letter_grid)
        numberGridLayout = findViewById(R.id.keyboard_number_grid)
        btnClear = findViewById(R.id.keyboard_btn_clear)
        btnToggle = findViewById(R.id.keyboard_btn_toggle)
        btnDelete = findViewById(R.id.keyboard_btn_delete)

        // Runs only after the grids and buttons are looked up, since these methods add keys to the
        // grids and set listeners on the buttons.
        initLetterKeyboard()
        initNumberKeyboard()
        initFunctionButtons()
    }

    private fun initLetterKeyboard() {
        val totalKeys = LETTER_KEYS.size  // 26
        val firstRowKeyCount = LETTER_COLUMNS  // 13 个字母

        for (i in 0 until firstRowKeyCount) {
            addKeyButton(letterGridLayout, LETTER_KEYS[i].toString(), true)
        }
        // Both loops add to the same grid in order, so row breaks come from the grid's column
        // count rather than from this split.
        for (i in firstRowKeyCount until totalKeys) {
            addKeyButton(letterGridLayout, LETTER_KEYS[i].toString(), true)
        }
    }

    private fun initNumberKeyboard() {
        for (char in NUMBERS) {
            addKeyButton(numberGridLayout, char.toString(), false)
        }
    }

    private fun addKeyButton(parent: GridLayout, text: String, isLetter: Boolean) {
        val btn = AppCompatButton(context).apply {
            this.text = text
            textSize = if (isLetter) 14f else 18f
            setBackgroundResource(R.drawable.keyboard_num_bg)
            setTextColor(ContextCompat.getColor(this.context, android.R.color.white))
            typeface = Typeface.DEFAULT_BOLD
        }

        // 按键自适应 + 统一间距
        val params = GridLayout.LayoutParams().apply {
            // A zero size with the weighted specs below lets the cells share the grid's space by
            // weight; equal weights give equal key sizes.
            width = 0
            height = 0
            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
            rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 0.5f)
            val margin = DisplayUtil.dp2px(2f, context.resources)
            setMargins(margin, margin, margin, margin)
        }
        btn.layoutParams = params

        btn.setOnClickListener {
            // Sends the key label, for example "K" or "7", which is also what gets appended to the
            // buffer.
            onKeyPressed(text)
            playPressAnimation(btn)
        }
        parent.addView(btn)
    }

    // 按键点击
    private fun onKeyPressed(key: String) {
        inputText.append(key)
        keyboardListener?.onKeyPressed(key)
    }

    private fun initFunctionButtons() {
        btnClear.setOnClickListener {
            onClearClicked()
            playPressAnimation(it)
        }
        btnToggle.setOnClickListener {
            onToggleClicked()
            playPressAnimation(it)
        }
        btnDelete.setOnClickListener {
            onDeleteClicked()
            playPressAnimation(it)
        }
    }

    private fun onClearClicked() {
        inputText.clear()
        keyboardListener?.onClearClicked()
    }

    private fun onToggleClicked() {
        // Flipped first so that toggleKeyboardMode and the listener see the new mode. The listener
        // gets onModeChanged before onToggleClicked.
        isLetterMode = !isLetterMode
        toggleKeyboardMode()
        keyboardListener?.onToggleClicked(isLetterMode)
    }

    private fun onDeleteClicked() {
        // Deleting from an empty buffer leaves it unchanged, but the listener is still notified.
        if (inputText.isNotEmpty()) {
            inputText.deleteCharAt(inputText.length - 1)
        }
        keyboardListener?.onDeleteClicked()
    }

    // 淡出当前键盘，再淡入另一键盘
    private fun toggleKeyboardMode() {
        // Fade-out and fade-in each last 150 ms, and the fade-in starts 150 ms later, so the
        // switch spans 300 ms.
        val halfDuration = KEY_PRESS_DURATION
        val fadeOutAnim = AlphaAnimation(1f, 0f).apply { duration = halfDuration }
        val fadeInAnim = AlphaAnimation(0f, 1f).apply {
            duration = halfDuration
            startOffset = halfDuration
        }

        if (isLetterMode) {
            // The label names the mode a tap switches to: "123" while letters show, "ABC" while
            // digits show.
            btnToggle.text = "123"
            numberGridLayout.startAnimation(fadeOutAnim)
            numberGridLayout.visibility = GONE
            letterGridLayout.visibility = VISIBLE
            letterGridLayout.startAnimation(fadeInAnim)
        } else {
            btnToggle.text = "ABC"
            letterGridLayout.startAnimation(fadeOutAnim)
            letterGridLayout.visibility = GONE
            numberGridLayout.visibility = VISIBLE
            numberGridLayout.startAnimation(fadeInAnim)
        }

        keyboardListener?.onModeChanged(isLetterMode)
    }

    private fun playPressAnimation(view: View) {
        // Dims the key to 80% opacity over 150 ms. The fill-after flag is not set, so the key
        // returns to full opacity afterward.
        val fadeAnim = AlphaAnimation(1.0f, 0.8f).apply { duration = KEY_PRESS_DURATION }
        val animSet = AnimationSet(true).apply { addAnimation(fadeAnim) }
        view.startAnimation(animSet)
    }

    // ====================== 公共方法
    fun isLetterMode(): Boolean = isLetterMode
    fun getInputText(): String = inputText.toString()
    /**
     * Empties the buffer without calling onClearClicked, unlike the clear button.
     */
    fun clearInput() { inputText.clear() }
    fun setOnKeyboardListener(listener: OnKeyboardListener) {
        this.keyboardListener = listener
    }
}
