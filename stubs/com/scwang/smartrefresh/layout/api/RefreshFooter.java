// Stand-in for SmartRefreshLayout's RefreshFooter marker (UI widget library): a view shown below the content.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
