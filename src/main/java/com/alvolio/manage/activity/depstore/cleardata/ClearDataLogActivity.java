/*
 * Shows the paged history of clear-data log entries for the department that SPUtil reports as
 * current. initView reads the department id, builds the list, and starts a refresh. loadListData,
 * the refresh hook, then sends a "clearDataLog" request through HttpUtil. The observer fills the
 * shared mList that the adapter displays, sets the layout's no-more-data flag, and ends the
 * refresh through doFinal. A progress HUD is shown while each request is open.
 */
package com.alvolio.manage.activity.depstore.cleardata;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.ClearDataLogAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.ClearDataLogResponse;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/log/clear/data/activity")
public class ClearDataLogActivity extends BaseVcListActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initRecyclerView and refreshed by the observer after each page, so it is non-null
     * only once initView has run.
     */
    private ClearDataLogAdapter mAdapter = null;
    /**
     * Shared with the adapter, which holds this same list object, so the list is changed in place
     * and never replaced.
     */
    private List<ClearDataLogResponse.ListBean> mList = new ArrayList<>();
    /**
     * -1 means no department; loadListData then only ends the refresh and sends no request.
     */
    private int mDepId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clear_data_log;
    }

    @Override
    public void loadListData(final SmartRefreshLayout lay, int curpage, int pagesize) {
        // Without a department there is nothing to query, but doFinal is still needed so the
        // refresh indicator does not stay on.
        if (mDepId == -1) {
            doFinal();
            return;
        }
        // Converts the caller's page number to the server's zero-based pag_num, e.g. page 1 with
        // pagesize 20 sends pag_num 0 and pag_size 20.
        initList(curpage - 1, pagesize);
    }

    /**
     * Builds the request for one page and applies the reply to mList. isRefresh decides whether
     * the page replaces the list or is appended to it.
     */
    private void initList(int curpage, int pagesize) {
        Map<String, Object> params = new HashMap<>();
        params.put("dep_id", mDepId);
        params.put("pag_num", curpage);
        params.put("pag_size", pagesize);
        params.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(params, "clearDataLog", new BaseVpObserver<BaseObj<ClearDataLogResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<ClearDataLogResponse> result) {
                L.d("成功返回数据" + result.getData());
                // A code of 1 or higher counts as success. Any lower code only shows the server's
                // message and leaves the list unchanged.
                if (result.getCode() >= 1) {
                    ClearDataLogResponse response = result.getData();
                    if (response != null) {
                        // On a refresh, old rows are dropped and the no-more-data flag is cleared
                        // so that paging can resume.
                        if (isRefresh) {
                            mList.clear();
                            if (mRefreshLayout != null) {
                                mRefreshLayout.setNoMoreData(false);
                            }
                        }

                        // An empty or null page is treated as the end of the data: nothing is
                        // added and further loading is switched off.
                        if(response.getList() != null && response.getList().size() > 0){
                            mList.addAll(response.getList());
                        }else {
                            if (null != mRefreshLayout) {
                                mRefreshLayout.setNoMoreData(true);
                            }
                        }
                        // Runs on both branches, so a refresh that returns no rows still redraws
                        // the list and shows the empty view.
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Reuses onComplete so a failed request also hides the HUD and ends the refresh.
                onComplete();
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
                // Ends the pull-to-refresh or load-more state in the base class. A null response
                // also ends up here without any list change.
                doFinal();
            }
        });
    }

    @Override
    protected void initTitle() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.clear_data_log));
    }

    @Override
    protected void initView() {
        // Gives the bound refresh layout to the base-class field before super.initView() runs.
        super.rlRefreshLayout = this.mRefreshLayout;
        super.initView();

        // The department id must be set before onRefresh below, or loadListData would see -1 and
        // send no request.
        mDepId = SPUtil.getCurentDept().getDep_ID();

        initRecyclerView();
        // Starts the first load when the screen opens, without the user having to pull.
        onRefresh(mRefreshLayout);
    }

    private void initRecyclerView() {
        mAdapter = new ClearDataLogAdapter(mActivity, mList);
        mAdapter.setEmptyView(createEmptyView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off so the list scrolls together with the layout around it.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    /**
     * Builds the placeholder the adapter shows when mList is empty, with this screen's icon and
     * no-log text.
     */
    protected View createEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_recycle_empty, null);
        ImageView auxiliaryIv = emptyView.findViewById(R.id.iv_empty_view);
        auxiliaryIv.setImageResource(R.mipmap.zanwudingdan);

        TextView auxiliaryTv = emptyView.findViewById(R.id.tv_empty_title);
        auxiliaryTv.setText(getString(R.string.no_clear_data_log));
        return emptyView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ClearDataLogActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
