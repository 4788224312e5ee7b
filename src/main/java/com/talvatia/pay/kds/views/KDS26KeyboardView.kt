/*
 * Builds an on-screen keyboard in code: each comma-separated row of FyKeyboardConst.ALL_KEYBOARD
 * becomes a horizontal Flow of generated Buttons, and the rows are chained top to bottom inside
 * this ConstraintLayout. Key clicks and physical key events edit the StringBuffer text, then
 * notifyValue pushes it to the OnKeyboardListener and to the bound TextView, whose trimmed content
 * is copied back into the buffer. Four keys are special: the case toggle relabels the letter keys,
 * clear empties the buffer, delete removes a trailing character, and the hide key collapses the
 * layout to a single tap-to-expand bar. setListenerTextView binds the target that edits are
 * written to.
 */
package com.talvatia.pay.kds.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elvishew.xlog.XLog
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.keyboard.FyKeyboardConst
import com.talvatia.pay.kds.keyboard.KeyboardConfig
import com.talvatia.pay.kds.keyboard.OnKeyboardListener
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import java.util.Locale

@Suppress("DEPRECATION")
@SuppressLint("SetTextI18n", "NonConstantResourceId", "AppCompatCustomView")
class KDS26KeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    companion object {
        const val TAG = "KDS26KeyboardView"
    }
    /**
     * Read on each input: when isFirstInputClear is set, the first applied text wipes the buffer
     * and turns the flag off.
     */
    var config: KeyboardConfig = KeyboardConfig()

    var keyboardHeight: Int = 0
        private set
    var keyboardWidth: Int = 0
        private set
    var listenerTextView: TextView? = null
    /**
     * Working copy of the input; reset replaces it rather than clearing it, and notifyValue
     * reseeds it from the bound TextView after each change.
     */
    var text = StringBuffer()
    var onKeyboardListener: OnKeyboardListener? = null
    var popupWindow: PopupWindow? = null
    private val margin = AppInfoUtils.dipToPx(5F)
    private val keySizeHeight = AppInfoUtils.dipToPx(45F)
    private val keySizeWidth = AppInfoUtils.dipToPx(65F)  // 统一宽度
    private val padding = AppInfoUtils.dipToPx(5F)
    private val collapsedHeight = AppInfoUtils.dipToPx(60F)
    /**
     * Source of generated view ids, starting at 1000 and incremented for every Flow, Button and
     * the collapsed bar, so ids stay unique inside this layout.
     */
    private var inputIdMax: Int = 1000
    private val buttonList: MutableList<Button> = mutableListOf()
    private val flowList: MutableList<Flow> = mutableListOf()
    private var isSmall: Boolean = false
    private var isShow: Boolean = true
    private var isEnglish = false
    /**
     * Seeds the buffer from the TextView's current text, so new keys continue its content instead
     * of replacing it.
     */
    fun setListenerTextView(listenerTextView: TextView?, onKeyboardListener: OnKeyboardListener?) {
        this.listenerTextView = listenerTextView
        this.onKeyboardListener = onKeyboardListener
        listenerTextView?.let {
            text = StringBuffer(it.text)
        }
    }

    /**
     * Unlike dismiss, this drops both the target and the listener, but it leaves the buffer
     * untouched.
     */
    fun clearCache() {
        listenerTextView = null
        onKeyboardListener = null
    }

    private fun initView() {
        // Guards against building twice; buttonList is only filled here, so a second call returns
        // early.
        if (buttonList.isNotEmpty()) return
        isEnglish = Locale.getDefault().language == "en"
        val valueText =
            FyKeyboardConst.ALL_KEYBOARD.map { it.split(",").toTypedArray() }
        // Must run before newButton, which compares each key string against the three labels
        // captured here.
        initFinalText(valueText)
        var dpWidth = 0
        val flowIds = IntArray(FyKeyboardConst.ALL_KEYBOARD.size)
        keyboardHeight = 0
        var lastFlowId = -1
        flowList.clear()
        valueText.forEachIndexed { index, keys ->
            val buttonID = IntArray(keys.size)
            keys.forEachIndexed { index, s ->
                buttonID[index] = newButton(s).id
            }
            // Each Flow chains below the previous one; lastFlowId starts at -1 so the first row
            // anchors to the parent top, and only the final row gets a bottom margin.
            val flow = newFlow(lastFlowId, index == valueText.size - 1)
            flowList.add(flow)
            lastFlowId = flow.id
            flow.referencedIds = buttonID
            flowIds[index] = flow.id
            // dpWidth ends up as the key count of the longest row, which sets the width below.
            if (dpWidth < keys.size) {
                dpWidth = keys.size
            }
            val layoutParams = flow.layoutParams as LayoutParams
            // Sums each row's height and margins. For four rows of 45dp keys with 5dp gaps: 4*45 +
            // 3*5 top margins + 5 bottom margin = 200dp, and the padding added later makes 210dp.
            keyboardHeight += layoutParams.height + layoutParams.bottomMargin + layoutParams.topMargin

        }

        collapsedTv = TextView(context).apply {
            // 设置折叠后的提示文字
            text = I18nUtils.getString(R.string.jian_pan_yi_shou_qi_ddian_ji_ci_chu_zhan_shi_jian_pan)
            setTextColor(Color.WHITE)
            textSize = 18f
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            setBackgroundColor(
                ContextCompat.getColor(context,R.color.keyboard_bg)
            )
            // 点击展开键盘
            setOnClickListener { expandKeyboard() }
        }
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            collapsedHeight
        ).apply {
            topToTop = LayoutParams.PARENT_ID
        }
        // Takes the next generated id after all rows and keys.
        collapsedTv?.id = inputIdMax++
        collapsedTv?.layoutParams = params
        collapsedTv?.visibility = View.GONE
        addView(collapsedTv)

        // Runs after every button exists, so all letter keys start uppercase because isSmall is
        // false.
        updateSmallState()

        setPadding(padding, padding, padding, padding)
        setBackgroundColor(ContextCompat.getColor(context,R.color.keyboard_bg))
        //设置键盘大小
        val finalWidth = (keySizeWidth * dpWidth + margin * (dpWidth + 1))
        this.keyboardWidth = (finalWidth + padding * 2)
        this.keyboardHeight += padding * 2
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, keyboardHeight)
        // Makes the background consume taps, which onClick then ignores.
        setOnClickListener(this)
        XLog.d("${TAG} 一共加载view的数量：" + childCount)
    }

    /**
     * Fixed positions in the parsed rows: row 2 needs at least 11 keys and row 3 at least 8, or
     * indexing throws while the view is being constructed.
     */
    private fun initFinalText(valueTextList: List<Array<String>>) {
        this.smallText = valueTextList[2][0]
        this.deleteText = valueTextList[2][10]
        this.clearText = valueTextList[3][7]
    }

    private lateinit var smallText: String
    private lateinit var deleteText: String
    private lateinit var clearText: String
    private var small: Button? = null
    private var clear: Button? = null
    private var del: Button? = null
    private var hideBtn: Button? = null//收起
    private var collapsedTv: TextView? = null // 折叠状态的文本
    private var isCollapsed = false // 键盘是否折叠
    /**
     * Width 0 with start and end bound to the parent lets each row span the full width, with keys
     * laid out horizontally and separated by a margin gap.
     */
    private fun newFlow(topViewId: Int, isLast: Boolean): Flow {
        val flow = Flow(context)
        flow.setOrientation(Flow.HORIZONTAL)
        flow.setHorizontalGap(margin)
        val layoutParams = LayoutParams(0, keySizeHeight)
        if (topViewId > 0) {//有顶部按钮
            layoutParams.topToBottom = topViewId
            layoutParams.topMargin = margin
        } else {
            layoutParams.topToTop = LayoutParams.PARENT_ID
        }
        if (isLast) {
            layoutParams.bottomMargin = margin
        }
        layoutParams.startToStart = LayoutParams.PARENT_ID
        layoutParams.endToEnd = LayoutParams.PARENT_ID
        flow.layoutParams = layoutParams
        flow.id = inputIdMax++
        addView(flow)
        return flow
    }

    /**
     * Creates a key sized by its Flow, registers it for clicks and adds it to buttonList. Matching
     * uses the untrimmed string, while the label is trimmed.
     */
    private fun newButton(str: String): Button {
        val button = Button(context)
        val layoutParams = LayoutParams(0, 0)
        button.setTextColor(Color.WHITE)
        button.gravity = Gravity.CENTER
        button.text = str.trim()
        button.setOnClickListener(this)
        button.id = inputIdMax++
        val small = str.length > 1
        val drawable = when (str) {
            smallText -> {
                this.small = button
                R.drawable.keyboard_btn_delete_bg
            }

            clearText -> {
                clear = button
                // clear and delete replace the generated id with fixed resource ids. onClick
                // detects delete through R.id.del, and the Flow references whichever id is set
                // when newButton returns.
                button.id = R.id.clear
                R.drawable.keyboard_btn_delete_bg
            }

            deleteText -> {
                del = button
                button.id = R.id.del
                button.setTextColor(Color.WHITE)
                R.drawable.keyboard_btn_delete_bg
            }
            // The hide key is found by its translated label, so it is only recognized when that
            // string appears in a row.
            I18nUtils.getString(R.string.shou_qi) -> {
                this.hideBtn = button // 保存收起按钮引用
                button.setTextColor(Color.BLACK)
                R.drawable.btn_round_style_bg
            }

            else -> {
                if (small) {
                    R.drawable.keyboard_num_bg
                } else {
                    R.drawable.keyboard_num_bg
                }
            }
        }
        val textSize = if (small) {
            18
        } else {
            23
        }
        button.setBackgroundResource(drawable)
        button.isAllCaps = false
        button.layoutParams = layoutParams
        button.textSize = if (isEnglish) {
            13F
        } else {
            textSize.toFloat()
        }
        buttonList.add(button)
        addView(button)
        return button
    }

    /**
     * When isSmall is true, letters show lowercase; when false, uppercase. The four special keys
     * keep their labels, and the toggle's own text switches between two strings.
     */
    private fun updateSmallState() {
        small?.text = if (isSmall) {
            I18nUtils.getString(R.string.da_xie)
        } else {
            I18nUtils.getString(R.string.xiao_xie)
        }
        buttonList.forEach {
            if (it == small || it == del || it == clear || it == hideBtn) {
                return@forEach
            }
            it.text = if (isSmall) {
                it.text.toString().lowercase()
            } else {
                it.text.toString().uppercase()
            }
        }
    }

    /**
     * Empty strings are ignored before the first-input reset, so they never clear the buffer.
     */
    private fun applyText(str: String) {
        if (str.isEmpty()) return
        if (config.isFirstInputClear) {
            reset()
            config.isFirstInputClear = false
        }
        text.append(str)
    }

    /**
     * Strips trailing tab, newline and carriage return characters, then removes one more
     * character, so "AB\n" becomes "A". An empty buffer stays empty.
     */
    private fun delete() {
        while (this.text.isNotEmpty()) {
            val substring = text.substring(text.length - 1, text.length)
            if (substring != "\t" && substring != "\n" && substring != "\r") {
                break
            }
            text.delete(text.length - 1, text.length)
        }
        if (text.isNotEmpty()) {
            text.delete(text.length - 1, text.length)
        }
    }

    fun reset() {
        this.text = StringBuffer()
    }

    /**
     * 关闭弹窗并解除绑定的文本框
     */
    fun dismiss() {
        // Only acts when a popup is set; the listener and buffer are kept.
        popupWindow?.let {
            this.listenerTextView = null
            it.dismiss()
        }
    }

    /**
     * The listener gets the raw buffer first, and the TextView gets it trimmed. The buffer is then
     * rebuilt from the TextView, so leading or trailing spaces are dropped after every change.
     */
    private fun notifyValue() {
        val key = text.toString()
        // 1. 通知外部监听器（如果有）
        onKeyboardListener?.onKeyboardValueChange(listenerTextView, key)
        // 2. 自动更新TextView的文本
        listenerTextView?.apply {
            setText(key.trim())
            this@KDS26KeyboardView.text = StringBuffer(getText().toString())
        }
    }

    /**
     * Case toggle, clear and hide return early; delete and every other key fall through to a
     * single notifyValue. Only Buttons and this view are registered here, so the cast holds.
     */
    override fun onClick(v: View) {
        if (v == this) return
        if (v == small) {
            isSmall = !isSmall
            updateSmallState()
            return
        } else if (v == clear) {
            reset()
            notifyValue()
            return
        } else if (v == hideBtn) {// 处理收起按钮
            collapseKeyboard()
            return
        }
        if (v.id == R.id.del) {
            delete()
        } else {
            val text = (v as Button).text.toString()
            applyText(text)
        }
        notifyValue()
    }
    /**
     * Skips repeated calls with the current state; isShow starts true, matching the initial
     * visible layout.
     */
    fun showView(isShow: Boolean) {
        if (this.isShow == isShow) {
            return
        }
        this.isShow = isShow
        if (isShow) {
            translationY = 0f
            visibility = VISIBLE
        } else {
            // Moves the view down by its own height plus 20dp, as well as hiding it.
            translationY = (keyboardHeight + AppInfoUtils.dipToPx(20F)).toFloat()
            visibility = GONE
        }
    }

    /**
     * 物理键盘输入
     */
    fun applyKeyCode(keyCode: KeyEvent) {
        // Delete goes through the same trailing-whitespace logic as the on-screen key.
        if (keyCode.keyCode == KeyEvent.KEYCODE_DEL) {
            delete()
            notifyValue()
            return
        }
        val char = keyCode.unicodeChar.toChar()
        // Physical keys are always entered uppercase, whatever the on-screen case. Keys with no
        // character map to the zero char, which is skipped.
        val toString = char.toString().uppercase()
        if (char == '\u0000' || toString.isEmpty()) {
            return
        }
        applyText(toString)
        notifyValue()
    }
    /**
     * Hides every row and key and shrinks this view to collapsedHeight. The bar's own click
     * listener calls expandKeyboard, so taps on it bypass onClick.
     */
    private fun collapseKeyboard() {
        isCollapsed = true
        // 隐藏所有按键
        flowList.forEach { it.visibility = View.GONE }
        buttonList.forEach { it.visibility = View.GONE }
        // 显示折叠提示
        collapsedTv?.visibility = View.VISIBLE
        // 调整键盘高度为折叠高度
        val layoutParams = this.layoutParams
        layoutParams?.apply {
            height = collapsedHeight
            this@KDS26KeyboardView.layoutParams = this
        }
    }

    // 展开键盘
    private fun expandKeyboard() {
        isCollapsed = false
        // 隐藏折叠提示
        collapsedTv?.visibility = View.GONE
        // 显示所有按键
        flowList.forEach { it.visibility = View.VISIBLE }
        buttonList.forEach { it.visibility = View.VISIBLE }
        // 恢复键盘原始高度
        val layoutParams = this.layoutParams
        // Restores keyboardHeight, which already includes padding. This does nothing if layout
        // params were never set, though initView always sets them.
        layoutParams?.apply {
            height = keyboardHeight
            this@KDS26KeyboardView.layoutParams = this
        }
    }
    /**
     * Builds the whole key layout during construction, so config and listeners set afterwards only
     * affect later input.
     */
    init {
        initView()
    }
}
