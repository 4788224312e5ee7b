// Stand-in for SmartRefreshLayout's RefreshLayout interface (UI widget library): what header/footer creators get.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Sets the primary colors from color resource ids: background first, then accent. */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);
}
