package com.talvatia.pay.kds.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

/**
 * Hint dialog whose confirm button counts down from time seconds and, at zero, confirms by
 * itself. Like HintDialog, the callback closes the dialog.
 */
class CountDownHintDialog(
    context: Context, content: String, var time: Int,
    callBack: (dialog: CountDownHintDialog, confire: Boolean) -> Unit
) : HintDialog(context, content, { dialog, confire -> callBack(dialog as CountDownHintDialog, confire) }) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConfirmCountDown(binding.submitBtn, time, { sumbitBtnTxt }) { callBack(this, true) }
    }
}

/**
 * Counts a confirm button down from time seconds each time its dialog shows, the seconds left
 * after the button's text, and confirms at zero.
 */
class ConfirmCountDown(
    private val button: TextView, private val time: Int,
    private val text: () -> String, private val confirm: () -> Unit
) : Runnable, View.OnAttachStateChangeListener {
    private var left = 0

    init {
        button.addOnAttachStateChangeListener(this)
    }

    /**
     * The count starts from time on every attach, so a dialog shown again counts from the full
     * time. With time 0 or less, only the label shows and nothing confirms by itself.
     */
    override fun onViewAttachedToWindow(v: View) {
        left = time
        showLeft()
        if (time > 0) {
            button.postDelayed(this, 1000)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Pending ticks are dropped on detach, so a closed dialog never confirms later.
        button.removeCallbacks(this)
    }

    override fun run() {
        // For time 3, the label shows (3s), then (2s), then (1s), and the third tick confirms
        // without posting again.
        left--
        if (left <= 0) {
            confirm()
            return
        }
        showLeft()
        button.postDelayed(this, 1000)
    }

    private fun showLeft() {
        button.text = if (left > 0) "${text()}(${left}s)" else text()
    }
}
