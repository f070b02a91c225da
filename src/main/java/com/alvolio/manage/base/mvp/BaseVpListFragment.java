/*
 * Fragment counterpart of the paged-list activity, with the same page and refresh tracking plus
 * doFinal to stop both indicators.
 */
package com.alvolio.manage.base.mvp;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alvolio.manage.base.mvp.inter.IPresenter;
import com.alvolio.manage.base.mvp.inter.IView;

public abstract class BaseVpListFragment<V extends IView, P extends IPresenter<V>> extends BaseVpFragment<V, P>implements
        OnRefreshListener, OnLoadMoreListener {
    protected SmartRefreshLayout rlRefreshLayout;
    protected int page=0;
    protected int pageSize=10;
    protected boolean isRefresh=true;
    @Override
    protected void initView() {
        if (rlRefreshLayout!=null){
            rlRefreshLayout.setOnRefreshListener(this);
            rlRefreshLayout.setOnLoadMoreListener(this);
        }
    }

    /**
     * 结束刷新和加载更多
     */
    public void doFinal(){
        if (rlRefreshLayout!=null){
            rlRefreshLayout.finishLoadMore();
            rlRefreshLayout.finishRefresh();
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        isRefresh=true;
        loadListData(isRefresh,rlRefreshLayout,page,pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After a refresh sets page 1, two load-mores request pages 2 and 3; the counter is not
        // rolled back when a load fails.
        page++;
        isRefresh=false;
        loadListData(isRefresh,rlRefreshLayout,page,pageSize);
    }

    public abstract void loadListData(boolean isRefresh, SmartRefreshLayout refreshLayout, int currentPage, int pageCount);

}
