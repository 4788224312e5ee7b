package com.talvatia.pay.kds.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.DialogHintBinding
import com.talvatia.pay.translate.I18nUtils

/**
 * Hint dialog whose confirm button counts down from time seconds and, at zero, confirms by
 * itself. Like HintDialog, the callback closes the dialog.
 */
class CountDownHintDialog(
    context: Context, var content: String, var time: Int,
    var callBack: (dialog: CountDownHintDialog, confire: Boolean) -> Unit
) : Dialog(context, R.style.Dialog), View.OnClickListener {

    lateinit var binding: DialogHintBinding
    var cancelBtnTxt: String = ""
    var sumbitBtnTxt: String = ""
    var mTitleTxt: String? = I18nUtils.getString(R.string.wen_xin_ti_shi)
    private var left = 0

    private val tick = object : Runnable {
        override fun run() {
            if (!isShowing) return
            left--
            if (left <= 0) {
                callBack(this@CountDownHintDialog, true)
                return
            }
            showLeft()
            binding.submitBtn.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogHintBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.cancelBtn.visibility = if (TextUtils.isEmpty(cancelBtnTxt)) View.GONE else View.VISIBLE
        binding.cancelBtn.text = cancelBtnTxt
        binding.contentTv.text = content
        binding.titleTv.text = mTitleTxt
        binding.submitBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        left = time
        showLeft()
        if (time > 0) {
            binding.submitBtn.postDelayed(tick, 1000)
        }
    }

    override fun onStop() {
        binding.submitBtn.removeCallbacks(tick)
        super.onStop()
    }

    private fun showLeft() {
        binding.submitBtn.text = if (left > 0) "$sumbitBtnTxt(${left}s)" else sumbitBtnTxt
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (binding.submitBtn.id == id) {
            callBack(this, true)
        } else if (binding.cancelBtn.id == id) {
            callBack(this, false)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
