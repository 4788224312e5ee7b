/*
 * Collects an IPv4 address in four text fields that share one on-screen number keyboard, which is
 * limited to whole numbers up to 255. select highlights one field and rebinds the keyboard to it
 * with a single shared listener, so typed digits go into that field. The listener's point key
 * moves to the next field. Its confirm key rebuilds the address with the empty-part check and
 * passes it to the listener stored by setConfirmListener.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.ViewIpEditViewBinding
import com.talvatia.pay.kds.keyboard.KeyboardConfig
import com.talvatia.pay.kds.keyboard.OnKeyboardListener

/**
 * IPv4 address typed on the number keyboard into four fields. A tap picks the field, "." moves
 * to the next one, and the keyboard's confirm reports to the confirm listener.
 */
class IPEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = ViewIpEditViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_ip_edit_view, this, false).also { addView(it) }
    )
    /**
     * The order matters: indexes 0 to 3 are the parts in the order getText joins them and the
     * point key walks through them.
     */
    private val fields: List<TextView> =
        listOf(binding.firstIpEt, binding.secondIpEt, binding.thirdIpEt, binding.fourthIpEt)
    private var confirmListener: OnKeyboardListener? = null

    private val keyboardListener = object : OnKeyboardListener() {
        override fun onKeyboardPoint(view: TextView?) {
            // indexOf gives -1 for a view that is not in the list, so next becomes 0 and the range
            // check rejects it. From the fourth field next is 4, also rejected, so the point key
            // does nothing there.
            val next = fields.indexOf(view) + 1
            if (next in 1 until fields.size) {
                select(next)
            }
        }

        override fun onKeyboardConfirm(text: String) {
            // The keyboard's own text is ignored and the whole address is rebuilt with check on,
            // so the listener receives an empty string while any part is blank.
            confirmListener?.onKeyboardConfirm(getText(true))
        }
    }

    init {
        binding.numKeyboardView.config = KeyboardConfig()
            .setInputType(KeyboardConfig.TextInputType.INT)
            .setMaxValue("255")
        fields.forEachIndexed { index, field -> field.setOnClickListener { select(index) } }
        // The first field starts selected so the keyboard has a target before any tap.
        select(0)
    }

    private fun select(index: Int) {
        fields.forEachIndexed { i, field -> field.isSelected = i == index }
        binding.numKeyboardView.setListenerTextView(fields[index], keyboardListener)
    }

    fun setConfirmListener(listener: OnKeyboardListener) {
        confirmListener = listener
    }

    /**
     * The address as "a.b.c.d"; with check, "" unless all four parts are filled.
     */
    fun getText(check: Boolean): String {
        val parts = fields.map { it.text.toString() }
        // For parts 192, 168, blank and 1, this returns an empty string with check on; without
        // check it returns "192.168..1".
        if (check && parts.any { it.isEmpty() }) {
            return ""
        }
        return parts.joinToString(".")
    }
}
