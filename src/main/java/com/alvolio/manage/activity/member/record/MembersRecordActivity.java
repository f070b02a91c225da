/*
 * Shows a paged list of one member's consumption records, fetched from the server by the member's
 * company id and phone, under a summary line that highlights the record count and the member's
 * total consumption. The base list activity drives paging: initView hands it the refresh layout
 * and starts a refresh, loadListData turns each page request into getRecordList, and that
 * request's observer passes every successful response to initData. The inherited isRefresh flag
 * decides whether initData resets the list and the summary or just appends the page. The
 * department id and member info come from the launching intent in initTitle, and every request
 * reads them.
 */
package com.alvolio.manage.activity.member.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.MembersRecordListAdapter;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvc.BaseVcListActivity;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.MemberListResponse;
import com.alvolio.manage.net.response.MemberRecordListResponse;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class MembersRecordActivity extends BaseVcListActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.score_description)
    TextView scoreDescription;

    /**
     * Stays -1 when the intent carries no department id, and then loadListData only calls doFinal
     * and sends no request.
     */
    private int mDeptId = -1;

    /**
     * Supplies the company id, phone and total consumption for requests and the summary. It is
     * read without a null check, so the intent extra must be present before the first load.
     */
    private MemberListResponse.ListBean mMemberInfo;

    private List<MemberRecordListResponse.ContentBean> mList = new ArrayList<>();
    private MembersRecordListAdapter mAdapter = null;
    /**
     * Holds two values for the consume_description format, the record count and then the formatted
     * total consumption. The same strings are passed as the words to colour, so the list's order
     * must match the format's placeholders.
     */
    private List<String> txtList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_members_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        mMemberInfo = (MemberListResponse.ListBean) intent.getSerializableExtra("K_CURENT_MEMBER_INFO");
        //设置点击返回到上级界面
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.members_record));
    }

    @Override
    protected void initView() {
        // Both fields are set before super.initView() so the base class already sees them when it
        // runs.
        regEvent = true;
        rlRefreshLayout = mRefreshLayout;
        super.initView();

        initRecyclerView();
        // Starts the first load at once instead of waiting for the user to pull down.
        onRefresh(mRefreshLayout);
    }

    private void initRecyclerView() {
        //init RecyclerView
        mAdapter = new MembersRecordListAdapter(mActivity, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The header is inflated with no parent and added before the adapter is attached to the
        // RecyclerView.
        View view = View.inflate(mActivity, R.layout.layout_header_member_record, null);
        mAdapter.addHeaderView(view);
        mRecyclerView.setAdapter(mAdapter);

        // Two "0" placeholders let the summary show before the first response arrives.
        txtList.clear();
        txtList.add("0");
        txtList.add("0");

        scoreDescription.setText(getColorTxt());
    }

    private SpannableString getColorTxt() {
        String valueDescription = String.format(getString(R.string.consume_description),
                txtList.get(0), txtList.get(1));
        SpannableString spannableString = new SpannableString(valueDescription);
        // Colours each string in txtList wherever it appears in the formatted text.
        return StringUtils.matcherSearchText(getResources().getColor(R.color.colorFE813C), spannableString, txtList);
    }

    private void initData(MemberRecordListResponse response) {

        List<MemberRecordListResponse.ContentBean> content = response.getContent();
        // On a refresh the old rows are dropped, loading more is enabled again, and the summary is
        // rebuilt. getTotalElements gives the server's total record count, not the size of this
        // page.
        if (isRefresh) {
            mList.clear();
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(false);
            }
            txtList.clear();
            txtList.add(response.getTotalElements() + "");
            txtList.add(StringUtils.formatMoneyNoPre(mMemberInfo.getConsumer_all_count()));

            scoreDescription.setText(getColorTxt());
        }

        // An empty or null page marks the end of paging. On a refresh the list is then left empty,
        // and otherwise the rows already shown are kept.
        if (content == null || content.size() <= 0) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(true);
            }
        } else {
            mList.addAll(content);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getRecordList(int mPage, int size) {

        Map<String, Object> request = new HashMap<>();
        request.put("company_id", mMemberInfo.getCompany_id());
        request.put("phone", mMemberInfo.getPhone());
        request.put("page", mPage);
        request.put("size", size);
        request.put("token", SPUtil.getToken());

        BaseVpObserver<BaseObj<MemberRecordListResponse>> baseVpObserver = new BaseVpObserver<BaseObj<MemberRecordListResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<MemberRecordListResponse> rs) {
                // A code of 1 means success. A null body or content clears the list whether this
                // was a refresh or a later page.
                if (rs.getCode() == 1) {
                    MemberRecordListResponse mrr = rs.getData();

                    if (mrr != null && mrr.getContent() != null) {
                        initData(mrr);
                    } else {
                        mList.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, rs.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // An Rx stream ends with either onError or onComplete, never both, so onComplete
                // is called here to hide the HUD and run doFinal.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
                doFinal();
            }

        };

        HttpUtil.sendRequest(request, "getRecordList", baseVpObserver);
    }


    @Override
    public void loadListData(SmartRefreshLayout refreshLayout, int page, int pageSize) {
        if (mDeptId == -1) {
            doFinal();
            return;
        }

        // Converts to a zero-based page, so page 1 is sent as 0. The size is fixed at 20 per
        // request.
        getRecordList(page - 1, 20);
    }
}
