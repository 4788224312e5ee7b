/*
 * Shows a notice window in the top-end corner that takes no focus and does not dim what is behind
 * it. Its withdraw button counts down from TIME. A main-thread Handler drives the countdown: each
 * updateTime call schedules the next tick one second later and shows the remaining seconds. For
 * TIME 5, the button shows 5, 4, 3, 2 and 1 at one-second steps, and the dialog dismisses itself
 * about 5 seconds after it was shown. Withdraw passes the current params to callBack and closes
 * the dialog. setNewNoticeTipParams swaps the text and restarts the count. dismiss drops any
 * pending tick.
 */
package com.talvatia.pay.kds.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.WindowManager
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.FloatingViewLayoutBinding
import com.talvatia.pay.kds.params.NoticeTipParams
import com.talvatia.pay.translate.I18nUtils

class NoticeDialog(
    context: Context,
    var noticeTipParams: NoticeTipParams,
    var callBack: (noticeTipParams: NoticeTipParams) -> Unit
) : Dialog(context) {


    val TIME = 5 //默认5秒
    var current = TIME //当前秒
    /**
     * The message content is ignored, and every message simply advances the countdown by one tick.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper()) { msg: Message ->
        updateTime()
        false
    }
    lateinit var binding: FloatingViewLayoutBinding
    private fun updateTime() {
        if (current > 0) {
            // The next tick is queued before the label changes. While current is still positive,
            // the tick chain keeps itself going.
            mHandler.sendEmptyMessageDelayed(0, 1000)
            binding.withdrawBtn.text =
                I18nUtils.getString(R.string.che_xiao_yiss, current)
            current--
        } else {
            dismiss() //消失
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FloatingViewLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //不获取焦点、不变暗背景、透明背景，显示在右上角
        window?.apply {
            // Not focusable means key input stays with the window behind the notice.
            setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            attributes = attributes.apply {
                dimAmount = 0f
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.END or Gravity.TOP)

        }


        //使得点击对话框外部不消失对话框
        setCanceledOnTouchOutside(false);


        binding.withdrawBtn.setOnClickListener {
            callBack.invoke(noticeTipParams)
            dismiss()
        }


        binding.cancelBtn.setOnClickListener {

            dismiss()

        }

        binding.textContentTv.text = noticeTipParams.contentTxt
        binding.actionTv.text = noticeTipParams.actionTxt

        // The countdown starts when the dialog is shown, not when it is created.
        setOnShowListener {
            updateTime()
        }
    }


    //设置新的通知
    fun setNewNoticeTipParams(np: NoticeTipParams) {
        // This uses binding, so call it only after onCreate has run.
        this.noticeTipParams = np
        binding.textContentTv.text = noticeTipParams.contentTxt
        binding.actionTv.text = noticeTipParams.actionTxt
        current = TIME
        // Pending ticks are cleared first so that two countdown chains never run at once.
        mHandler.removeCallbacksAndMessages(null)
        updateTime()
    }

    override fun dismiss() {
        // Without this, a queued tick would still run after the dialog has closed.
        mHandler.removeCallbacksAndMessages(null)
        super.dismiss()
    }
}
