/*
 * Base activity for paged lists that connects a SmartRefreshLayout's pull-to-refresh and load-more
 * gestures to an abstract loadListData call. It tracks the current page and whether the request is
 * a refresh or an append. On resume it logs the activity and registers it as the application's
 * current activity.
 */
package com.alvolio.manage.base.mvp;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.base.mvp.inter.IPresenter;
import com.alvolio.manage.base.mvp.inter.IView;
import com.alvolio.manage.util.StringUtils;

public abstract class BaseVpListActivity<V extends IView, P extends IPresenter<V>> extends BaseVpActivity<V, P> implements
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Must be assigned before initView runs, otherwise no listeners are attached and the gestures
     * never call loadListData.
     */
    protected SmartRefreshLayout rlRefreshLayout;
    /**
     * Refresh resets this to 1 and load-more increments it, so a load-more before any refresh
     * requests page 1.
     */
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        isRefresh=true;
        loadListData(isRefresh,rlRefreshLayout,page,pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        isRefresh=false;
        loadListData(isRefresh,rlRefreshLayout,page,pageSize);
    }
    public abstract void loadListData(boolean isRefresh, SmartRefreshLayout refreshLayout, int currentPage, int pageCount);

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("当前运行的activity:" + getClass().getName() + "===onResume");
        String currentPageName = getCurentPageName();
        if (StringUtils.isNotEmpty(currentPageName)) {
        }
        // Records this activity as current with the application's activity control on every
        // resume.
        BaseApplication.getAppContext().getActivityControl().setCurrentAtivity(this);
    }
}
