package com.talvatia.pay.kds.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets a RecyclerView's layout manager: vertical or horizontal list, or grid.
 */
public final class RecyclerViewUitl {

    public static void setVertcal(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        // A null view is ignored here and in the other setters.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
    }

    public static void setHorizontal(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
    }

    public static void setGrid(RecyclerView recyclerView, int spanCount) {
        // Vertical, so spanCount is the number of columns.
        setGrid(recyclerView, spanCount, RecyclerView.VERTICAL);
    }

    /**
     * @param orientation RecyclerView.HORIZONTAL (0), where spanCount is the number of rows, or
     *                    RecyclerView.VERTICAL (1), where it is the number of columns
     */
    public static void setGrid(RecyclerView recyclerView, int spanCount, int orientation) {
        if (recyclerView == null) return;
        // Span counts below 1 are raised to 1, since GridLayoutManager rejects them. The last
        // argument keeps items in normal, not reversed, order.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), Math.max(1, spanCount), orientation, false));
    }
}
