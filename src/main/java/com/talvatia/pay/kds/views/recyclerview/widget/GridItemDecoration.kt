/*
 * An item decoration that reserves a strip the height of the divider at the right and bottom of
 * each item and paints the divider into those strips beneath the items.
 */
package com.talvatia.pay.kds.views.recyclerview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider drawable along the right and bottom edge of every cell of a list or grid.
 */
class GridItemDecoration(context: Context?, private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    /**
     * If there is no drawable, or its intrinsic height is zero or negative, the size falls back to
     * 1 px, so the offsets are never zero.
     */
    private fun size(): Int = divider?.intrinsicHeight?.takeIf { it > 0 } ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, size(), size())
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a drawable, the offsets from getItemOffsets still apply and leave blank gaps.
        val d = divider ?: return
        val s = size()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The bottom strip reaches s past the right edge so it also fills the corner where the
            // two strips meet. Example: a 100 by 50 child at 0,0 with s = 2 gets bottom bounds
            // 0,50,102,52.
            d.setBounds(child.left, child.bottom, child.right + s, child.bottom + s)
            d.draw(c)
            d.setBounds(child.right, child.top, child.right + s, child.bottom)
            d.draw(c)
        }
    }
}
