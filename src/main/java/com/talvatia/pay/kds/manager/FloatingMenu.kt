/*
 * Custom FrameLayout that shows a table name and a state text and reports through callBack(true) a
 * few seconds after it is attached. The constructor inflates the layout into this view and fills
 * both texts. Attaching to a window starts the countdown in updateTime, which posts a delayed
 * message to a main-looper handler, and that handler invokes the callback. Detaching clears any
 * pending message.
 */
package com.talvatia.pay.kds.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elvishew.xlog.XLog
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.FloatingViewLayoutNewBinding

class FloatingMenu : FrameLayout {

    lateinit var binding: FloatingViewLayoutNewBinding

    @JvmOverloads
    constructor(
        context: Context, tableNm: String, stateNm: String,
        callBack: ((Boolean) -> Unit), attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) :
            super(context, attrs, defStyleAttr) {
        binding = FloatingViewLayoutNewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.floating_view_layout_new, this)
        )
        XLog.i("FloatingMenu   init ")
        // The property initializers below run before this body, so these assignments are not reset
        // to empty strings.
        this.tableNm = tableNm
        this.stateNm = stateNm

        this.callBack = callBack
        binding.orderNmTv.text = tableNm
        binding.contentTv.text = stateNm
    }

    var tableNm = ""
    var stateNm = ""

    var callBack: ((Boolean) -> Unit)
    val TIME = 5
    var current = TIME
    /**
     * Any message delivered here invokes callBack(true), whatever its content.
     */
    private val mHandler: Handler = Handler(
        Looper.getMainLooper()
    ) { _ ->
        callBack.invoke(true)
        false
    }

    private fun updateTime() {
        if (current > 0) {
            // Only one message is posted per attach, and the handler never calls updateTime again:
            // with TIME 5, the first attach sets current to 4 and callBack fires once, 3000 ms
            // later.
            mHandler.sendEmptyMessageDelayed(0, 3000)
            current--
        } else {
            // After five attachments current is 0, so the callback runs at once instead of after a
            // delay.
            callBack.invoke(true)
        }
    }

    //显示后开始计时，到时回调关闭
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        XLog.i("FloatingMenu   onAttachedToWindow ")
        updateTime()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the pending message keeps callBack from firing after the view has left the
        // window.
        mHandler.removeCallbacksAndMessages(null)
        XLog.i("FloatingMenu   onDetachedFromWindow ")
    }
}
