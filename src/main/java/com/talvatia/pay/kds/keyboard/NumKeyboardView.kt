/*
 * Implements an on-screen numeric keypad as a ConstraintLayout that builds a number in a
 * StringBuffer and mirrors it into a bound TextView. At construction it inflates the layout and
 * recursively makes itself the click listener of every Button. Each key press goes through onClick
 * to applyText, where decimal-place limits from the input type and optional min/max bounds decide
 * whether the key is accepted; notifyValue then pushes the buffer out. Assign config before
 * calling setListenerTextView, because that call parses the min/max strings and sets button
 * visibility from the config then in force.
 */
package com.talvatia.pay.kds.keyboard

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.KeyboardNumLayoutBinding
import com.talvatia.pay.kds.keyboard.KeyboardConfig.TextInputType

class NumKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, FyKeyboardConst {
    /**
     * Filled by loadViews with every Button found in the inflated layout, confirm and delete
     * included.
     */
    var viewList: MutableList<Button> = ArrayList<Button>(12)
    final lateinit var binding: KeyboardNumLayoutBinding
    /**
     * Single source of the current value; replaced rather than cleared by reset and clear, and
     * seeded from the bound TextView in setListenerTextView.
     */
    var text = StringBuffer()
    var listenerTextView: TextView? = null
    /**
     * Maximum digits allowed after the decimal point; stays -1 until the first key reaches
     * applyText, which sets it from config.inputType.
     */
    var pointCount = -1
    /**
     * True for the INT, AMT and COUNT input types; only then is a lone leading "0" prevented or
     * replaced.
     */
    var isNum: Boolean = false
    /**
     * Integer and fraction parts of config.minValue and config.maxValue, split by setMinNumber and
     * setMaxNumber; both parts are empty when the bound is unset or "0".
     */
    private var minNumSuffix: String? = null
    private var minNumPrefix: String? = null
    private var maxNumSuffix: String? = null
    private var maxNumPrefix: String? = null
    var onKeyboardListener: OnKeyboardListener? = null
    var config: KeyboardConfig = KeyboardConfig()
    var popupWindow: PopupWindow? = null

    init {
        binding = KeyboardNumLayoutBinding.bind(
            LayoutInflater.from(
                context
            ).inflate(R.layout.keyboard_num_layout, this)
        )

        loadViews(binding.root)
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.NumKeyboardView)
        // Reads the first attribute of the NumKeyboardView styleable; when it is non-empty it
        // replaces the confirm button label.
        val confirm = obtainStyledAttributes.getString(0)
        binding.confirm.setOnClickListener(this)
        if (!TextUtils.isEmpty(confirm)) {
            binding.confirm.text = confirm
        }

        binding.del.setOnClickListener(this)
        // Because loadViews has already filled viewList, the background is applied only when the
        // layout contains no Button.
        initView()
    }

    /**
     * popwindow 引用
     * @param popwindow
     */
    fun setPopupWindow1(popwindow: PopupWindow?) {
        this.popupWindow = popwindow
    }

    /**
     * 设置配置
     * @param listenerTextView 输入响应的textview
     * @param onKeyboardListener 键盘监听
     */
    fun setListenerTextView(
        listenerTextView: TextView?,
        onKeyboardListener: OnKeyboardListener?
    ) {
        // Also copies the TextView's current text into the buffer, so typing continues from the
        // existing value.
        this.listenerTextView = listenerTextView
        this.onKeyboardListener = onKeyboardListener
        if (listenerTextView != null) {
            text = StringBuffer(listenerTextView.text)
            if (config.isFirstInputClear) {
                val spannableString = SpannableString(listenerTextView.text)
                spannableString.setSpan(
                    ForegroundColorSpan(Color.GREEN),
                    0,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        confirmState()
        initMinMax()
    }


    fun initView() {
        if (viewList.size > 0) {
            return
        }
        setBackgroundResource(R.drawable.keyboard_line_bg)
    }

    /**
     * 添加监听
     * @param viewGroup 键盘所在viewgoup
     */
    private fun loadViews(viewGroup: ViewGroup) {
        val count = viewGroup.childCount
        for (i in 0 until count) {
            val view = viewGroup.getChildAt(i)
            if (view is ViewGroup) {
                loadViews(view)
            } else if (view is Button) {
                viewList.add(view)
                view.setOnClickListener(this)
            }
        }
    }

    /**
     * 绑定根据配置设置button状态
     */
    private fun confirmState() {
        if (config.isShowConfirm) binding.confirm.visibility = VISIBLE
        else binding.confirm.visibility = GONE
        if (config.isShowClearAll) binding.clear.visibility = VISIBLE
        else binding.clear.visibility = GONE
        // The two placeholder views follow the confirm button's visibility.
        binding.conifrmEmpty1.visibility = binding.confirm.visibility
        binding.conifrmEmpty2.visibility = binding.confirm.visibility
    }

    /**
     * 设置最值
     */
    fun initMinMax() {
        setMinNumber(config.minValue)
        setMaxNumber(config.maxValue)
    }

    /**
     * 处理最小值
     */
    private fun setMinNumber(min: String?) {
        // Example: "12.5" gives prefix "12" and suffix "5"; "12" gives prefix "12" and suffix "0";
        // null, empty or "0" leaves both empty, matching how checkValue treats the bound as unset.
        minNumSuffix = ""
        minNumPrefix = ""
        if (min == null || min.isEmpty() || min == "0") {
            return
        }
        if (min.contains(".")) {
            val i = min.indexOf(".")
            //整数
            minNumPrefix = min.substring(0, i)
            //小数部分
            minNumSuffix = min.substring(i + 1, min.length)
        } else {
            minNumPrefix = min
            minNumSuffix = "0"
        }
    }

    /**
     * 处理最大值
     */
    private fun setMaxNumber(max: String?) {
        maxNumSuffix = ""
        maxNumPrefix = ""
        if (max == null || max.isEmpty() || max == "0") {
            return
        }
        if (max.contains(".")) {
            val i = max.indexOf(".")
            //整数
            maxNumPrefix = max.substring(0, i)
            //小数部分
            maxNumSuffix = max.substring(i + 1, max.length)
        } else {
            maxNumPrefix = max
            maxNumSuffix = "0"
        }
    }

    /**
     * 检测是否小于等于最小值
     */
    private fun checkMin(s: String, prefix: String, suffix: String): Boolean {
        // A value with no point yet is accepted, and a trailing point compares only the integer
        // part; when the integer parts differ from the minimum's, the value is also accepted.
        if (s.endsWith(".")) {
            //最大数整数部分 比较整数最小值
            return minNumPrefix!!.toInt() <= prefix.toInt()
        } else if (!s.contains(".")) {
            return true
        }
        //包含小数点
        if (s.contains(".") && minNumPrefix == prefix) {
            val minSuffix = minNumSuffix!!.toInt()
            val tempSuffix = suffix.toInt()
            // When the digit counts differ, the leading digits are compared one at a time.
            // Example: minimum "12.50", value "12.4": "5" > "4" at the first digit, so the key is
            // rejected.
            if (minNumSuffix!!.length == suffix.length) {
                return minSuffix <= tempSuffix
            } else if (minSuffix > 0) {
                val length = minNumSuffix!!.length
                for (i in 1 until length) {
                    if (i <= suffix.length) {
                        if (minNumSuffix!!.substring(0, i).toInt() > suffix.substring(0, i)
                                .toInt()
                        ) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * 检测是否大于等于最大值
     * @return true 可以添加串
     */
    private fun checkMax(s: String, prefix: String, suffix: String): Boolean {
        // With no fraction digits yet, only the integer part is checked. Example: maximum "99.5"
        // and value "100" fail because 100 > 99.
        if (s.endsWith(".") || !s.contains(".")) {
            //最大数整数部分 比较整数最大值
            return prefix.toInt() <= maxNumPrefix!!.toInt()
        }
        //包含小数点
        if (s.contains(".") && maxNumPrefix == prefix) {
            val maxSuffix = maxNumSuffix!!.toInt()
            val tempSuffix = suffix.toInt()
            if (maxNumSuffix!!.length == suffix.length) {
                return tempSuffix <= maxSuffix
            } else {
                // The maximum's fraction is padded with zeros to the longer length before leading
                // digits are compared. Example: maximum "10.5" padded to "50" accepts "10.49"
                // (4≤5, 49≤50) and rejects "10.51" at 51 > 50.
                val length = maxOf(maxNumSuffix!!.length, suffix.length)
                for (i in 1..length) {
                    if (i <= suffix.length) {
                        if (suffix.substring(0, i).toInt() > maxNumSuffix!!.padEnd(length, '0').substring(0, i)
                                .toInt()
                        ) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    override fun onClick(v: View) {
        // Confirm dismisses the popup and reports an empty string, returning before notifyValue,
        // so the buffer is left unchanged.
        if (R.id.confirm == v.id) {
            popupWindow?.dismiss()
            onKeyboardListener?.onKeyboardConfirm("")
            return
        }
        when (v.id) {
            R.id.clear -> reset()
            R.id.del -> {
                if (text.isNotEmpty()) {
                    text.delete(text.length - 1, text.length)
                }
            }

            else -> {
                // Any other Button is treated as a value key, and its label is appended.
                val b = v as Button
                val s = b.text.toString()
                applyText(s)
            }
        }
        // Runs after clear, delete and every value key, even when applyText rejected the key.
        notifyValue()
    }

    /**
     * 所有值都清空
     */
    private fun reset() {
        text = StringBuffer()
    }

    /**
     * 添加串
     */
    private fun applyText(s: String) {
        var applyStr = s
        if (applyStr.isEmpty()) {
            return
        }
        //是否第一次输入 清空
        if (config.isFirstInputClear) {
            reset()
            config.isFirstInputClear = false
        }
        isNum = true
        when (config.inputType) {
            TextInputType.INT -> pointCount = 0
            TextInputType.AMT -> pointCount = 2
            TextInputType.COUNT -> pointCount = 3
            else -> {
                isNum = false
                pointCount = 99
            }
        }
        // Once the fraction already has pointCount digits, every further key is refused. Example:
        // AMT with "3.25" has 2 digits, and 2 < 2 is false.
        if (!addCheckText()) {
            return
        }
        //处理小数点
        if (applyStr == ".") {
            // The point listener fires before the point is validated, so it also fires for presses
            // that are then ignored.
            onKeyboardListener?.onKeyboardPoint(listenerTextView)
            if (pointCount == 0) {
                return
            }
            //包含小数点
            if (text.indexOf(".") >= 0) {
                return
            }
            if (text.isEmpty()) {
                // A point on an empty buffer is entered as "0.".
                applyStr = "0."
            }

        } else if (applyStr == "0") {
            // For numeric types, "0" is ignored when the buffer is exactly "0", so "00" cannot
            // form.
            if (isNum && text.isNotEmpty() && text.toString() == "0") {
                return
            }
        } else {
            // A non-zero digit replaces a lone "0", so "0" followed by "5" becomes "5" rather than
            // "05".
            if (isNum && text.isNotEmpty() && text.toString() == "0") {
                reset()
            }
        }
        if (!checkValue(applyStr)) {
            return
        }
        text.append(applyStr)
    }

    /**
     * 经过键盘格式处理后 判断是否可以添加
     */
    private fun checkValue(s: String): Boolean {
        val minState = TextUtils.isEmpty(config.minValue) || config.minValue == "0"
        val maxState = TextUtils.isEmpty(config.maxValue) || config.maxValue == "0"
        // Validates the value as it would be after appending, and checks min first, then max.
        val tempValue = text.toString() + s
        if (tempValue.length < 1) {
            //第一次输入 直接同意
            return true
        }
        if (minState && maxState) {
            //未设置最大值/最小值
            return true
        }
        var s1: String = tempValue
        var s2: String = "0"
        if (tempValue.contains(".")) {
            val indexOf = tempValue.indexOf(".")
            //整数
            s1 = tempValue.substring(0, indexOf)
            //小数部分
            s2 = tempValue.substring(indexOf + 1, tempValue.length)
            // A trailing point gives an empty fraction, which becomes "0" so the toInt calls in
            // checkMin and checkMax receive digits. Example: "12." gives "12" and "0".
            if (s2.isEmpty()) {
                s2 = "0"
            }
        }
        if (!minState) {
            if (!checkMin(tempValue, s1, s2)) {
                return false
            }
        }
        if (!maxState) {
            return checkMax(tempValue, s1, s2)
        }
        return true
    }

    /**
     * 添加之前 检测小数点最大位数
     * @return true 可以添加串
     */
    private fun addCheckText(): Boolean {
        val length = text.length
        if (length == 0) {
            return true
        }
        val indexOf = text.indexOf(".")
        if (indexOf < 0) {
            return true
        }
        // Counts the digits after the first point and compares them against pointCount.
        val substring = text.toString().substring(indexOf + 1, text.length)
        return substring.length < pointCount
    }


    /**
     * textview 更新值
     */
    private fun notifyValue() {
        val s = text.toString()
        // The listener receives the TextView, which may be null when none was bound.
        listenerTextView?.text = s
        onKeyboardListener?.onKeyboardValueChange(listenerTextView, s)
    }

    fun getValue(): String {
        return text.toString()
    }

    fun clear() {
        // Replaces the buffer without updating the TextView or calling the listener.
        text = StringBuffer()
    }
}
