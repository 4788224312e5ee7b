/*
 * A free-text dialog, 40% of the screen width wide, with a hint, a title and a starting value.
 * Save passes the text to callBack and then closes the dialog. Cancel and close only dismiss it.
 * Each dismiss also hides the soft keyboard. titleStr, etHint and intputStr are read only in
 * onCreate, so set them before the dialog is first shown.
 */
package com.talvatia.pay.kds.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.DialogInputStrBinding
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

class InputStringDialog(context: Context, var callBack: (String) -> Unit) :
    Dialog(context, R.style.fullDialog) {
    lateinit var binding: DialogInputStrBinding
    var titleStr = I18nUtils.getString(R.string.qing_shu_ru)
    var etHint = I18nUtils.getString(R.string.qing_shu_ru)
    var intputStr = ""
    var limitLength = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogInputStrBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        val params = window?.attributes // 获取参数
        // 将dialog的宽度设置为屏幕宽度的40%
        params?.width = (AppInfoUtils.widthPs * 0.4).toInt()
        window?.attributes = params // 重新设置参数


        binding?.inputEt?.hint = etHint
        binding?.titleTv?.text = titleStr

        binding?.cancelBtn?.setOnClickListener { dismiss() }
        binding?.closeIv?.setOnClickListener { dismiss() }
        binding?.inputEt?.hint = etHint
        binding?.titleTv?.text = titleStr
        binding?.inputEt?.setText(intputStr)


        // callBack runs before dismiss, so it sees the dialog still showing.
        binding?.saveBtn?.setOnClickListener {
            var inputStr = binding?.inputEt?.text.toString()
            inputStr = if (TextUtils.isEmpty(inputStr)) "" else inputStr
            callBack(inputStr)
            dismiss()
        }

    }

    override fun dismiss() {
        // binding exists only after onCreate, so dismiss must not be called before the dialog has
        // been created.
        KeyboardUtils.hideInput(binding?.inputEt!!, context)
        super.dismiss()
    }
}
