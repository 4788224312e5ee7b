/*
 * A number-entry dialog in which an on-screen keyboard edits editText. When the user confirms, the
 * current text and the dialog itself are passed to inputCallback. Set the callback, bounds, title
 * and starting text before initView runs. The bounds and the first-input flag are copied into the
 * keyboard config only at that point.
 */
package com.talvatia.pay.kds.dialog

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.DialogInputNumLayoutBinding
import com.talvatia.pay.kds.keyboard.KeyboardConfig
import com.talvatia.pay.kds.keyboard.OnKeyboardListener

class InputNumDialog : BaseDialogFragment(), View.OnClickListener {

    lateinit var binding: DialogInputNumLayoutBinding
    /**
     * This must be assigned before the user confirms, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inputCallback: (String, DialogFragment) -> Unit

    var titleStr: String? = ""
    /**
     * The bounds are kept as strings and handed to the keyboard config as they are. The defaults
     * allow 0 to 200.
     */
    var mMinValue = "0"
    var mMaxValue = "200"
    var mInputStr = "0"
    var isFirstInputClear: Boolean = true


    init {
        isFullWindow = false
        isCanKeyBoard = false

    }


    override fun initView() {
        binding = DialogInputNumLayoutBinding.bind(rootView)
        val config = numKeyboardView.config
        config.setShowConfirm(true)
            .setInputType(KeyboardConfig.TextInputType.COUNT)
        config.minValue = mMinValue
        config.maxValue = mMaxValue
        config.isFirstInputClear = isFirstInputClear
        numKeyboardView.initView()
        numKeyboardView.setBackgroundResource(R.color.tran)
        numKeyboardView.setListenerTextView(binding.editText, object : OnKeyboardListener() {
            override fun onKeyboardConfirm(value: String?) {
                super.onKeyboardConfirm(value)
                // This reads the edit text directly rather than using the keyboard's value
                // argument.
                var inputStr = binding.editText.text.toString()
                // The dialog stays open here. The callback receives the dialog so it can decide
                // whether to dismiss it.
                inputCallback.invoke(inputStr, this@InputNumDialog)
            }
        });
        findViewById<View>(R.id.closeIv).setOnClickListener(this)
        // Back and outside taps do not close the dialog, so closeIv or the callback must dismiss
        // it.
        setCancelable(false)
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(titleStr)) {
            binding.titleTv.text = titleStr
        }
        binding.editText.setText(mInputStr)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.cancelBtn || id == R.id.closeIv) {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun contentViewId(): Int {
        return R.layout.dialog_input_num_layout
    }
}
