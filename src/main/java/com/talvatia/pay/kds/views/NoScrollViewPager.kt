/*
 * A ViewPager with a flag that turns off swipe paging: while the flag is set, the pager neither
 * intercepts nor handles touch events.
 */
package com.talvatia.pay.kds.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that, once setNoScroll(true) is called, ignores swipes; pages change only from code.
 */
class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    private var noScroll = false

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false lets child views keep their touches instead of the pager taking them
        // over for a drag. With the flag off, the base behaviour is unchanged.
        return !noScroll && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false while blocked means the pager does not consume the touch, so the touch
        // goes back to the parent.
        return !noScroll && super.onTouchEvent(ev)
    }
}
