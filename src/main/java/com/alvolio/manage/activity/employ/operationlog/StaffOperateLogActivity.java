/*
 * Shows a paged list of operation-log entries for the id that arrives in the launching Intent,
 * with a keyword search box above it. initView wires the refresh layout and the search box, calls
 * the base initView, builds the adapter, and then starts a refresh. Each refresh or load-more
 * comes back into loadListData with a page and count, which calls initList. initList sends one
 * request carrying the id, the page, the count and the current keyword. Its observer either
 * replaces or extends mList, the list the adapter displays, depending on the base-class isRefresh
 * flag.
 */
package com.alvolio.manage.activity.employ.operationlog;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.StaffOperateLogListAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.request.OperateLogRequest;
import com.alvolio.manage.net.response.OperateLogListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工操作日志界面
 */
@Route(path = "/staff/operate/log/activity")
public class StaffOperateLogActivity extends BaseVcListActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.item_layout_search)
    QMUILinearLayout itemLayoutSearch;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.item_search)
    TextView itemSearch;

    // 分页模块
    private String kword = "";//搜索关键字，搜索操作日志
    /**
     * A value of -1 means no id was supplied, and loadListData then skips the network call
     * entirely.
     */
    private int mDeptId = -1;
    private StaffOperateLogListAdapter mAdapter = null;
    /**
     * The adapter is built on this same instance, so each clear or addAll here followed by
     * notifyDataSetChanged is what updates the screen.
     */
    private List<OperateLogListResponse.ListBean> mList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_operate_log;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initView() {
        // Both fields are set before super.initView() is called, so the base implementation runs
        // with them already in place.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;

        initEtSearch();
        initEditorActionListener();//搜索框软键盘监听

        super.initView();
        // The adapter is created only after the base initView, and before the first onRefresh
        // whose response will notify it.
        initRecycleview();

        //获取列表数据
        onRefresh(mRefreshLayout);
    }

    private void initEtSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the text length: typing "a" shows it, and deleting back
                // to empty hides it again.
                ivClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initRecycleview() {
        // The list is emptied before the adapter is built on it, so any entries from an earlier
        // build are not shown.
        mList.clear();
        mAdapter = new StaffOperateLogListAdapter(mActivity, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        // When the extra is missing, the id stays -1 and no log request is ever sent.
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOnBackPressed();
            }
        });

        mTopBar.setTitle(getString(R.string.operation_log));
    }

    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int count) {
        // With no valid id, doFinal is still called so the pull-to-refresh state is ended even
        // though nothing is fetched.
        if (mDeptId == -1) {
            doFinal();
            return;
        }
        initList(page, count);
    }

    private void initList(int page, int count) {
        // The keyword is read when the request is built, so a search that changes kword later only
        // affects the next request.
        final OperateLogRequest request = new OperateLogRequest(mDeptId, page, count, kword);
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<OperateLogListResponse>() {
            @Override
            public Observable<BaseObj<OperateLogListResponse>> selectM(ApiService apis) {
                return apis.getOperateList(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<OperateLogListResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<OperateLogListResponse> obj) {
                L.d("成功返回数据" + obj.getData());
                // Only code 1 counts as success; any other code shows the server message and
                // leaves the list unchanged.
                if (obj.getCode() == 1) {
                    OperateLogListResponse data = obj.getData();
                    if (data != null) {
                        // On a refresh the old rows are dropped and the no-more-data flag is
                        // reset; on load-more the new page is appended instead.
                        if (isRefresh) {
                            mList.clear();
                            if (mRefreshLayout != null) {
                                mRefreshLayout.setNoMoreData(false);
                            }
                        }
                        // An empty or missing page marks the end of the data. For example, if page
                        // 3 returns 0 items, the footer stops offering more and the first two
                        // pages stay visible.
                        if (data.getList() != null && data.getList().size() > 0) {
                            mList.addAll(data.getList());
                        } else {
                            if (mRefreshLayout != null)
                                mRefreshLayout.setNoMoreData(true);
                        }
                        // The adapter is notified even when the page is empty, so a refresh that
                        // cleared the list shows an empty list.
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Calling onComplete by hand means doFinal and hideHUD also run after a failure.
                onComplete();
            }

            @Override
            public void onComplete() {
                doFinal();
                hideHUD();
            }
        });
    }

    @OnClick({R.id.ivClose, R.id.item_search})
    public void onViewClicked(View view) {
        // A repeat tap that ClickUtil reports as a double click is ignored, so one tap cannot
        // start two reloads.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivClose:
                // Clearing the text and the stored keyword, then refreshing, reloads the
                // unfiltered list from the first page.
                etSearch.setText("");
                kword = "";
                onRefresh(mRefreshLayout);
                break;
            case R.id.item_search:
                // kword is assigned only after the blank check, so a blank entry keeps the
                // stored keyword and does not reload.
                String input = etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(input)) {
                    ToastUtils.showTipsWarning(mActivity.getString(R.string.enter_search_operate_log));
                    return;
                }
                kword = input;
                onRefresh(mRefreshLayout);
                break;
        }
    }
}
