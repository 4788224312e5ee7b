/*
 * Shows a titled message with up to two buttons and reports which one was tapped through callBack.
 * initView runs only once, in onCreate, so cancelBtnTxt, sumbitBtnTxt and mTitleTxt must be set
 * before the first show; a blank button text hides that button. The dialog never dismisses itself:
 * callBack receives the dialog and decides. Neither an outside touch nor the back key closes it,
 * so a caller that hides both buttons has to dismiss it in code.
 */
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

open class HintDialog(
    context: Context, var content: String,
    var callBack: (dialog: HintDialog, confire: Boolean) -> Unit
) :
    Dialog(context, R.style.Dialog), View.OnClickListener {

    lateinit var binding: DialogHintBinding
    /**
     * Left empty, the cancel button is hidden; the same applies to sumbitBtnTxt and the submit
     * button.
     */
    var cancelBtnTxt: String = ""
    var sumbitBtnTxt: String = ""
    /**
     * A null title makes setText show an empty title.
     */
    var mTitleTxt: String? = I18nUtils.getString(R.string.wen_xin_ti_shi)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogHintBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        initView()
    }

    fun initView() {
        if (!TextUtils.isEmpty(cancelBtnTxt)) {
            binding.cancelBtn.visibility = View.VISIBLE
            binding.cancelBtn.text = cancelBtnTxt
        } else {
            binding.cancelBtn.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(sumbitBtnTxt)) {
            binding.submitBtn.visibility = View.VISIBLE
            binding.submitBtn.text = sumbitBtnTxt
        } else {
            binding.submitBtn.visibility = View.GONE
        }
        binding.contentTv.text = content
        binding.titleTv.text = mTitleTxt
        binding.submitBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        val id = v?.id
        // Matches the tapped view by id against the two buttons; any other view is ignored.
        if (binding.submitBtn.id == id) {
            // The dialog is passed in so the caller can dismiss it or keep it open, for example to
            // retry.
            callBack(this, true)
        } else if (binding.cancelBtn.id == id) {
            callBack(this, false)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //屏蔽返回按钮
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
