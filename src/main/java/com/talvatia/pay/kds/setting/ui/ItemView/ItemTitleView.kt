/*
 * Builds a settings row by inflating item_setting_text into this layout and keeping its binding.
 * The constructor reads styled attributes to set the title, optional content, the second title and
 * the red point, then picks the right side: a text value (type 1), a switch (type 2) or an
 * inflated custom layout (type 3). Callers later change text, switch state and listeners through
 * the setters. The rightClick property and setRightClick both set the listener on rightFl, so
 * whichever runs last wins, and in switch mode either one replaces the toggle set in init.
 */
package com.talvatia.pay.kds.setting.ui.ItemView

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.ItemSettingTextBinding

class ItemTitleView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init; every access uses safe calls, so the other members do nothing while
     * it is null.
     */
    var binding: ItemSettingTextBinding? = null
    var clickListener: OnClickListener? = null
    var rightCustomView: ViewGroup? = null
        private set
    /**
     * Kept after init so displaySecondTitle can refuse to show an empty second title.
     */
    var secondTitleName = ""
    fun getSwitchCheck(): Boolean? {
        return binding?.sw?.isChecked
    }
    val textView: TextView?
        get() = binding?.valueTv

    /**
     * The text on the right of a text row.
     */
    var value: String?
        get() = binding?.valueTv?.text?.toString()
        /**
         * The JVM name avoids a signature clash with the setValue(String) overload below.
         */
        @JvmName("updateValue") set(value) {
            binding?.valueTv?.text = value
        }

    /**
     * Runs on a tap on the right side of the row.
     */
    var rightClick: (() -> Unit)? = null
        set(value) {
            field = value
            // Assigning null still installs a listener, which then does nothing when tapped.
            binding?.rightFl?.setOnClickListener { field?.invoke() }
        }
    init {
        binding = ItemSettingTextBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.item_setting_text, this)
        )
        val array =
            context?.obtainStyledAttributes(attrs, R.styleable.ItemTitleView)
        val title = array?.getString(7)
        secondTitleName = array?.getString(4) ?: ""
        val showTip = array?.getBoolean(2, false) ?: false
        val content = array?.getString(5)
        val secondTitle = array?.getBoolean(3, false) ?: false
        // -1 means no type attribute was given; if the styled array is null, viewType stays null
        // and no right-side branch runs.
        var viewType = array?.getInt(6, -1)
        // no explicit type: derive it from the boolean flag
        if (viewType != null && viewType == -1) {
            // For example, secondTitle true gives type 1 (text value), and false gives type 2
            // (switch).
            viewType = if (secondTitle) {
                1
            } else {
                2
            }
        }
        if (!TextUtils.isEmpty(content)) {
            binding?.contentTv?.visibility = View.VISIBLE
            binding?.contentTv?.text = content
        } else {
            binding?.contentTv?.visibility = View.GONE
        }

        // A non-empty name only sets the text, so its visibility stays as the layout defines it.
        if (TextUtils.isEmpty(secondTitleName)) {
            binding?.secondTitleTv?.visibility = GONE
        } else {
            binding?.secondTitleTv?.text = secondTitleName
        }
        if (showTip) {
            binding?.redPointView?.visibility = View.VISIBLE
        } else {
            binding?.redPointView?.visibility = View.GONE
        }
        binding?.titleTv?.text = title
        if (viewType != null && viewType == 1) { // 使用文本框
            binding?.sw?.visibility = View.GONE
            binding?.valueTv?.visibility = View.VISIBLE
        } else if (viewType != null && viewType == 2) { // 使用开关
            // Tapping anywhere on the right area flips the switch, which also fires any listener
            // added with setCheckListener.
            binding?.rightFl?.setOnClickListener {
                binding?.sw?.isChecked = !(binding?.sw?.isChecked ?: false)
            }
            binding?.sw?.visibility = View.VISIBLE
            binding?.valueTv?.visibility = View.GONE
        } else if (viewType != null && viewType == 3) { // custom layout on the right
            binding?.valueTv?.visibility = View.GONE
            binding?.sw?.visibility = View.GONE
            // -1 marks a missing custom layout; the row then only hides its line.
            val rightCustomLayout = array?.getResourceId(0, -1) ?: -1
            if (rightCustomLayout != -1) {
                val customView = LayoutInflater.from(context).inflate(rightCustomLayout, null)
                // The cast throws if the custom layout's root is not a ViewGroup.
                rightCustomView = customView as ViewGroup
                // Lets the custom view set the width of the right area.
                binding?.rightFl?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding?.rightFl?.addView(
                    rightCustomView,
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    }
                )
            } else {
                binding?.line?.visibility = View.GONE
            }
        }

        // Runs after every read, including getResourceId, since a recycled array must not be read
        // again.
        array?.recycle()
    }

    fun setContent(content: String) {
        binding?.contentTv?.text = content
        binding?.contentTv?.visibility = View.VISIBLE
    }

    fun setTitle(title: String) {
        binding?.titleTv?.setText(title)
    }

    /**
     * The second title follows the checked state: true shows it when secondTitleName has text,
     * false hides it.
     */
    fun setSwitch(isCheck: Boolean): Switch? {
        displaySecondTitle(isCheck)

        // The switch calls its check listener only when this changes the state.
        binding?.sw?.isChecked = isCheck
        return binding?.sw
    }

    fun displaySecondTitle(isShow: Boolean) {
        if (isShow) {
            if (!TextUtils.isEmpty(secondTitleName)) {
                binding?.secondTitleTv?.visibility = VISIBLE
            }
        } else {
            binding?.secondTitleTv?.visibility = GONE
        }
    }

    fun setCheckListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding?.sw?.setOnCheckedChangeListener(listener)
    }

    fun setValue(value: String): TextView? {
        binding?.valueTv?.setText(value)
        return binding?.valueTv
    }

    fun setValue(value: SpannableStringBuilder): TextView? {
        binding?.valueTv?.setText(value)
        return binding?.valueTv
    }

    /**
     * Replaces the listener set by rightClick or by the switch toggle in init.
     */
    fun setRightClick(clickListener: OnClickListener) {
        binding?.rightFl?.setOnClickListener(clickListener)
    }

    fun setSecondTiTleClick(clickListener: OnClickListener) {
        binding?.secondTitleTv?.setOnClickListener(clickListener)
    }
}
