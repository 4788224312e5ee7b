// Stand-in for SmartRefreshLayout's RefreshHeader marker (UI widget library): a view shown above the content.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
