// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface. The 2.x kernel's interface carries
// every call (finishRefresh, setNoMoreData, setEnableLoadMore, ...); this only gives it the 1.x name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
