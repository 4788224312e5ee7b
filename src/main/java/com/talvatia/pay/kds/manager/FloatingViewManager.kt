/*
 * Singleton that shows at most one FloatingMenu through the WindowManager, as a centred,
 * non-focusable, wrap-content overlay, and removes it again. init must run first to store the
 * context and the window manager. addView first removes any view still shown, then adds a new
 * FloatingMenu whose callback calls removeView, so the overlay goes away once the menu's timer
 * fires.
 */
package com.talvatia.pay.kds.manager

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.elvishew.xlog.XLog

object FloatingViewManager {
    var mContext: Context? = null

    lateinit var mWindowManager: WindowManager

    private var floatingView: View? = null

    private var params: WindowManager.LayoutParams? = null

    fun init(context: Context) {
        this.mContext = context
        mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    }

    //利用windowManager 显示floatingView
    fun addView(tableNm: String, stateNm: String) {
        // Without init, nothing is shown and only a log line is written.
        if (mContext == null) {
            XLog.i("先初始化 FloatingViewManager")
            return
        }

        if (floatingView != null) {
            mWindowManager.removeView(floatingView)
            floatingView = null
        }

        //窗口类型为应用窗口
        val type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW
        params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.OPAQUE
        )
        //设置View中心为参照  默认是左上角为参照
        params!!.gravity = Gravity.CENTER
        // Both branches remove the view, and FloatingMenu only ever passes true.
        floatingView = FloatingMenu(mContext!!, tableNm, stateNm, {
            if (it) {
                removeView()
            } else {
                removeView()

            }
        })
        mWindowManager.addView(floatingView, params)
    }

    fun removeView() {
        floatingView?.let { mWindowManager.removeView(it) }
        // Cleared so a second removeView call does nothing.
        floatingView = null
    }
}
