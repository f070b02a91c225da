/*
 * Shows the staff carried by a StaffListResponse from the intent as a list, and hands that same
 * object back as the activity result when save is tapped. initTitle reads the extra and sets up
 * the top bar, initView fills the list from the response's single-store staff, and the save click
 * returns the object with RESULT_OK before closing.
 */
package com.alvolio.manage.activity.employ.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.AddSchemeWorkerListAdapter;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.net.response.StaffListResponse;
import com.alvolio.manage.net.response.StaffResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/add/worker/scheme/activity")
public class AddSchemeWorkerActivity extends BaseVcActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;

    /**
     * Stays null if the caller passed no extra, which leaves the list empty.
     */
    private StaffListResponse mStaffListResponse = null;
    private AddSchemeWorkerListAdapter mAdapter = null;
    /**
     * Backing list shared with the adapter; initData refills it in place so the adapter keeps the
     * same reference.
     */
    private List<StaffResponse> mList = new ArrayList<>();

    /**
     * Starts at -1 until initView reads the current department from SPUtil.
     */
    private int mDeptId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_scheme_worker;
    }

    @Override
    protected void initTitle() {
        mStaffListResponse = (StaffListResponse) getIntent().getSerializableExtra("mStaffListResponse");
        //标题
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });

        mTopBar.setTitle(getString(R.string.add_scheme_worker));
    }

    @Override
    protected void initView() {
        mDeptId = SPUtil.getCurentDept().getDep_ID();

        // Creating the adapter first lets initData notify it after the copy.
        initRecycleview();

        initData();
    }

    private void initRecycleview() {
        mAdapter = new AddSchemeWorkerListAdapter(mActivity, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        // With no extra there is nothing to copy, so the list stays empty.
        if (mStaffListResponse == null) {
            return;
        }
        // Clearing before addAll makes a repeat call replace the staff instead of appending
        // duplicates.
        mList.clear();
        mList.addAll(mStaffListResponse.getSingle_store());
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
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

    @OnClick(R.id.item_save)
    public void onViewClicked(View view) {
        // A tap that ClickUtil counts as a double click is ignored, so the result is not set
        // twice.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_save:
                Intent intent = new Intent();
                // The object goes back under the same key it arrived with, unchanged by this
                // screen.
                intent.putExtra("mStaffListResponse", mStaffListResponse);
                setResult(RESULT_OK, intent);
                doOnBackPressed();
                break;
        }
    }
}
