/*
 * Lists the work schemes of one department and opens the detail, add and edit screens through
 * ARouter paths. initTitle reads the department id into mDeptId, and toAddWorkScheme forwards it
 * unchanged, so add and edit taps depend on initTitle having run. A row tap is routed by the id of
 * the child view that was clicked. Deleting a row changes only the in-memory list.
 */
package com.alvolio.manage.activity.employ.attendance;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.WorkSchemeListAdapter;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 排班方案列表：查看（/scheme/activity）、添加和修改（/add/work/scheme/activity）、删除
 */
@Route(path = "/work/scheme/activity")
public class WorkSchemeActivity extends BaseVcActivity {
    QMUITopBarLayout mTopBar;
    RecyclerView mRecyclerView;

    /**
     * -1 is both the field's default and the intent default. A launch without K_CURENT_DEPT_ID
     * forwards -1 to the add and edit screens.
     */
    private int mDeptId = -1;
    private WorkSchemeListAdapter mAdapter = null;
    private List<String> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_scheme;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mDeptId = getIntent().getIntExtra("K_CURENT_DEPT_ID", -1);
        mTopBar = findViewById(R.id.top_bar);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(getString(R.string.work_scheme));
        // The top-bar button adds a scheme: it passes false and the add title. Editing from a row
        // passes true and that row's name as the title.
        mTopBar.addRightTextButton(getString(R.string.add_work_scheme), R.id.right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.getInstance().isDoubleClick(v)) {
                            return;
                        }
                        toAddWorkScheme(false, getString(R.string.add_work_scheme));
                    }
                });
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        // The list starts with four generated names with suffixes 0 to 3, so it is not empty when
        // the screen opens.
        for (int i = 0; i < 4; i++) {
            mList.add("方案名称" + i);
        }
        mAdapter = new WorkSchemeListAdapter(mActivity, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    // Both the row container and the list item open the scheme screen, and neither
                    // passes the position along.
                    case R.id.ll_item:
                    case R.id.item_scheme_list:
                        ARouter.getInstance().build("/scheme/activity").navigation();
                        break;
                    case R.id.tv_alter:
                        toAddWorkScheme(true, mList.get(position));
                        break;
                    case R.id.tv_del:
                        // The item is removed before notifyDataSetChanged so the redraw sees the
                        // shorter list. Later positions shift down: deleting position 1 of four
                        // makes the old item 2 the new item 1.
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 添加/修改排班方案
     */
    private void toAddWorkScheme(boolean isEdit, String title) {
        // The department id is forwarded exactly as read, so -1 reaches the next screen when none
        // was given.
        ARouter.getInstance().build("/add/work/scheme/activity")
                .withInt("K_CURENT_DEPT_ID", mDeptId)
                .withBoolean("K_MATTER_EDIT", isEdit)
                .withString("K_SETEDITEXT_TITLE", title)
                .navigation();
    }
}
