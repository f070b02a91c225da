/*
 * Lets the user pick dishes from a list passed in through the launching Intent, keeps a "select
 * all" checkbox in step with the per-item checks, and hands the edited list back as the activity
 * result. initTitle reads the extras into mDeptId, title and mDishList. initView builds the
 * RecyclerView around that same list object and works out the selected ids and the enabled items
 * from it. Item checks reported by the adapter and clicks on the select-all box both update
 * selectIds, which is compared with mEnablesList to set the checkbox. Saving returns mDishList
 * itself, so the changes made to its items are what the caller receives.
 */
package com.alvolio.manage.activity.dish.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvolio.manage.base.interfaces.ActivityRequestCode;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.PointDishAdapter;
import com.alvolio.manage.base.mvc.BaseVcActivity;
import com.alvolio.manage.interfaces.EditTasteAdapterListener;
import com.alvolio.manage.interfaces.OnChangeItemCheckedListener;
import com.alvolio.manage.net.response.PointDishResponse;
import com.alvolio.manage.net.response.TasteResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/dish/add/point/dish/activity")
@Deprecated
public class SelectPointDishActivity extends BaseVcActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.recyclerview_add_taste)
    RecyclerView recyclerviewAddTaste;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.check_type)
    CheckBox checkType;

    /**
     * Department id from the Intent, -1 when the extra is absent; it is forwarded when the taste
     * editor is opened.
     */
    private int mDeptId = -1;
    private String title = "";
    private PointDishAdapter mAdapter = null;
    /**
     * Replaced in initTitle by the Intent's list; the adapter is built around this same reference,
     * so in-place edits here are what the list shows and what save returns.
     */
    private List<PointDishResponse> mDishList = new ArrayList<>();

    /**
     * Items whose getEnable() is true, gathered in initView; its size is the count that "select
     * all" must reach.
     */
    private List<PointDishResponse> mEnablesList = new ArrayList<>();
    /**
     * Ids of checked top-level items, stored as strings so that List.remove(Object) matches by
     * value and the id is not taken as an index.
     */
    private List<String> selectIds = new ArrayList<>();
    private LinearLayoutManager mCategoryLayoutManager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_point_dish;
    }

    @Override
    protected void initTitle() {
        final Intent intent = getIntent();
        mDeptId = intent.getIntExtra("K_CURENT_DEPT_ID", -1);
        title = intent.getStringExtra("K_SETEDITEXT_TITLE");
        // The cast is unchecked, and the list is null if the extra is missing, which initView's
        // guard tolerates.
        mDishList = (List<PointDishResponse>) intent.getSerializableExtra("K_SETPOINTDISH_LIST");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnBackPressed();
            }
        });
        mTopBar.setTitle(title);
    }

    @Override
    protected void initView() {
        regEvent = true;
        // Runs before the guard below so that mAdapter already exists when it is tested.
        initAddTasteRecyclerView();

        if (null != mDishList && mDishList.size() > 0 && mAdapter != null) {
            // Both lists are cleared first, so they are rebuilt from the item flags alone and
            // never appended to earlier contents.
            selectIds.clear();
            mEnablesList.clear();
            for (PointDishResponse detail : mDishList) {
                if (detail.getChecked()) {
                    selectIds.add(detail.getId() + "");
                }

                if (detail.getEnable()) {
                    mEnablesList.add(detail);
                }
            }
            // "select all" is checked only when every enabled item is selected
            if (null != checkType) {
                checkType.setChecked(selectIds.size() == mEnablesList.size());
            }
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

    private void initAddTasteRecyclerView() {
        mCategoryLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new PointDishAdapter(mActivity, mDishList);
        mAdapter.setEditTaste(new EditTasteAdapterListener() {
            @Override
            public void onClickItem(View view, TasteResponse mTaste, int position) {
                // Opens the taste editor for a result, passing the department, the tapped taste
                // and its position, tagged with the add-taste request code.
                ARouter.getInstance()
                        .build("/dish/add/taste/activity")
                        .withInt("K_CURENT_DEPT_ID", mDeptId)
                        .withSerializable("K_CURENT_TASTE", mTaste)
                        .withInt("K_CURENT_DEPT_POSITION", position)
                        .navigation(mActivity, ActivityRequestCode.ACTIVITY_REQUEST_CODE_ADD_TASTE_CONTENT);
            }
        });
        // keep the selected ids and the "select all" box in sync with item changes
        mAdapter.setOnChangeItemCheckedListener(new OnChangeItemCheckedListener() {
            @Override
            public void onChangeItem(View view, PointDishResponse data, boolean isChecked) {
                // An id is added or removed only when its state actually changes, so a repeated
                // report never duplicates or wrongly drops an id.
                if (selectIds.contains(data.getId() + "")) {
                    if (!isChecked) {
                        selectIds.remove(data.getId() + "");
                    }
                } else {
                    if (isChecked) {
                        selectIds.add(data.getId() + "");
                    }
                }
                if (null != checkType) {
                    // Example: with 3 enabled items and 2 selected, checking the third gives 3 ==
                    // 3 and ticks the box; unchecking any one drops the count to 2 and clears it.
                    checkType.setChecked(selectIds.size() == mEnablesList.size());
                }
            }
        });
        recyclerviewAddTaste.setLayoutManager(mCategoryLayoutManager);
        recyclerviewAddTaste.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_save, R.id.check_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                final Intent mIntent = new Intent();
                // Returns the same list object the adapter edited, under key "data", with result
                // code 10010.
                mIntent.putExtra("data", (Serializable) mDishList);
                setResult(10010, mIntent);
                finish();
                break;
            case R.id.check_type:
                // The checkbox has already toggled by the time the click arrives, so its new state
                // is the value to apply.
                boolean isChecked = checkType.isChecked();
                for (int i = 0; i < mDishList.size(); i++) {
                    // Disabled items keep their checked state, and their ids stay in selectIds as
                    // they were.
                    if (mDishList.get(i).getEnable()) {
                        mDishList.get(i).setChecked(isChecked);
                        // Each enabled item and each of its enabled children also has print_id
                        // reset to 0.
                        mDishList.get(i).setPrint_id(0);
                        // Removing before the optional add keeps each id present at most once,
                        // whichever way the box went.
                        selectIds.remove(mDishList.get(i).getId() + "");
                        if (isChecked) {
                            selectIds.add(mDishList.get(i).getId() + "");
                        }

                        // The children's checked flags follow the parent, but their ids are not
                        // tracked in selectIds.
                        if (mDishList.get(i).getChilden() != null) {
                            for (int j = 0; j < mDishList.get(i).getChilden().size(); j++) {
                                if (mDishList.get(i).getChilden().get(j).getEnable()) {
                                    mDishList.get(i).getChilden().get(j).setChecked(isChecked);
                                    mDishList.get(i).getChilden().get(j).setPrint_id(0);
                                }
                            }
                        }
                    }
                }

                if (null != mAdapter) {
                    // One full refresh after all flags have changed, rather than per-item updates.
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
