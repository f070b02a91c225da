/*
 * Connects a SmartRefreshLayout's pull-to-refresh and load-more to one abstract loader,
 * loadListData. It keeps the page number, and it sets isRefresh so the subclass can tell a refresh
 * from an append. The subclass must assign rlRefreshLayout before this initView runs, or no
 * listeners are set. It calls doFinal when a load ends.
 */
package com.alvolio.manage.base.mvc;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 列表页面基类: 下拉刷新与加载更多, 与 BaseVcListFragment 相同
 */
public abstract class BaseVcListActivity extends BaseVcActivity
        implements OnRefreshListener, OnLoadMoreListener {

    /**当前页码*/
    protected int page = 0;
    /**每页加载的长度*/
    protected int pageSize = 10;
    protected SmartRefreshLayout rlRefreshLayout;
    protected boolean isRefresh = true;

    @Override
    protected void initView() {
        if (rlRefreshLayout != null) {
            rlRefreshLayout.setOnRefreshListener(this);
            rlRefreshLayout.setOnLoadMoreListener(this);
        }
    }

    /**
     * 结束刷新和加载更多
     */
    public void doFinal() {
        if (rlRefreshLayout != null) {
            rlRefreshLayout.finishLoadMore();
            rlRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1, so the next load-more asks for page 2. A load-more before
        // any refresh takes page from 0 to 1.
        page = 1;
        isRefresh = true;
        loadListData(rlRefreshLayout, page, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ++page;
        isRefresh = false;
        loadListData(rlRefreshLayout, page, pageSize);
    }

    public abstract void loadListData(SmartRefreshLayout rlRefreshLayout, int page, int size);
}
