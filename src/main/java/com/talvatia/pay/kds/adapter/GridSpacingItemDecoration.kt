package com.talvatia.pay.kds.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing in pixels between the cells of a grid of spanCount columns, none at the outer
 * edges.
 */
class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // -1 means no adapter position, so the offsets stay zero.
        if (position < 0) return
        val column = position % spanCount
        // Example: spanCount 3 and spacing 30 give left/right of 0/20, 10/10 and 20/0. Every cell
        // loses 20 and every gap is 30.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
