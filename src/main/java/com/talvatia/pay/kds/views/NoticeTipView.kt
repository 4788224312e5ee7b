/*
 * A floating notice tip shows a content text, an action text and a withdraw button that counts
 * down from five seconds. Pressing withdraw hands the current params to the caller's callback and
 * closes the tip. Cancel, or the countdown running out, closes it without calling back. show
 * stores the params and callback, resets the count and starts a main-looper Handler that re-posts
 * itself once a second through updateCountdown. updateContent swaps the params and restarts the
 * count but keeps the callback. hide stops all messages and clears both params and callback.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.FloatingViewLayoutBinding
import com.talvatia.pay.kds.params.NoticeTipParams
import com.talvatia.pay.translate.I18nUtils

class NoticeTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var noticeTipParams: NoticeTipParams? = null
    private var callback: ((NoticeTipParams) -> Unit)? = null

    private val binding: FloatingViewLayoutBinding

    private val countdownSeconds = 5
    private var currentCountdown = countdownSeconds
    /**
     * Each delayed message runs updateCountdown on the main thread. Returning false also lets the
     * Handler's own empty handleMessage run.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        updateCountdown()
        false
    }

    init {
        // The frame itself does not take clicks or focus, so taps outside the floating content are
        // not consumed here.
        isClickable = false
        isFocusable = false
        isFocusableInTouchMode = false

        binding = FloatingViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)


        setBackgroundColor(Color.TRANSPARENT)
        // The inflated content is clickable, so taps on it are consumed instead of reaching views
        // behind the tip.
        binding.root.isClickable = true

        binding.withdrawBtn.setOnClickListener {
            // If hide has already cleared the params, the callback is skipped, but hide still
            // runs.
            noticeTipParams?.let { params ->
                callback?.invoke(params)
            }
            hide()
        }

        binding.cancelBtn.setOnClickListener {
            hide()
        }
    }

    fun show(params: NoticeTipParams, cb : (NoticeTipParams)->Unit) {
        // Pending ticks are cleared first; a second show while counting would otherwise leave two
        // messages running and tick twice a second.
        stopCountdown()
        noticeTipParams = params
        callback = cb

        binding.textContentTv.text = params.contentTxt
        binding.actionTv.text = params.actionTxt
        currentCountdown = countdownSeconds
        // The button shows 5 at once. The first tick after 1 s shows 5 again, so the tip closes
        // about 6 s after show.
        updateWithdrawBtnText()

        this.visibility = View.VISIBLE
        startCountdown()
    }

    /**
     * The callback from the last show is kept, and visibility is not changed.
     */
    fun updateContent(params : NoticeTipParams){
        noticeTipParams = params
        binding.textContentTv.text = params.contentTxt
        binding.actionTv.text = params.actionTxt
        currentCountdown = countdownSeconds
        updateWithdrawBtnText()
        // Stopping before starting leaves exactly one pending tick.
        stopCountdown()
        startCountdown()
    }

    fun hide() {
        stopCountdown()
        this.visibility = View.GONE
        // With params and callback cleared, a late withdraw tap does nothing but hide.
        noticeTipParams = null
        callback = null
    }

    fun isShowing(): Boolean {
        return this.visibility == View.VISIBLE
    }

    private fun startCountdown() {
        handler.sendEmptyMessageDelayed(0, 1000)
    }

    private fun stopCountdown() {
        // A null token removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    private fun updateCountdown() {
        // Trace from 5: the ticks show 5, 4, 3, 2, 1, with the count ending at 0. The next tick
        // finds 0 and hides.
        if (currentCountdown > 0) {
            handler.sendEmptyMessageDelayed(0,1000)
            binding.withdrawBtn.text = I18nUtils.getString(R.string.che_xiao_yiss, currentCountdown)
            currentCountdown--
        } else {
            hide()
        }
    }

    private fun updateWithdrawBtnText() {
        binding.withdrawBtn.text = I18nUtils.getString(R.string.che_xiao_yiss, currentCountdown)
    }

    // Only touches inside the floating content are handled; the rest pass through
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A hidden tip never consumes touches.
        if (this.visibility != View.VISIBLE) {
            return false
        }

        if (childCount > 0) {
            val floatView = getChildAt(0)
            // The child's bounds and the event coordinates are both relative to this view, and the
            // edges count as inside.
            if (event.x >= floatView.left && event.x <= floatView.right &&
                event.y >= floatView.top && event.y <= floatView.bottom
            ) {
                return super.onTouchEvent(event)
            }
        }

        return false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This keeps ticks from running after the view leaves the window.
        stopCountdown()
    }
}
