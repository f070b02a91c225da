/*
 * Shows the same two-pane permission editor for manager roles. The left list holds the groups from
 * the response's manager role list, and the right list holds the selected group's items. The
 * arguments set the flags and the response in onCreateView, and initView fills the lists and binds
 * the adapters. Item toggles and the "check all" box write "1" or "0" into role_chose on the
 * shared item objects. Unlike the cashier pane, isMainReceipt does not change canMainEdit, and no
 * item is skipped when deciding "all checked".
 */
package com.alvolio.manage.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvolio.manage.R;
import com.alvolio.manage.adapter.BaseLevelLeftAdapter;
import com.alvolio.manage.adapter.BaseLevelRightAdapter;
import com.alvolio.manage.base.mvc.BaseVcFragment;
import com.alvolio.manage.net.response.StaffLevelGroup;
import com.alvolio.manage.net.response.StaffLevelItem;
import com.alvolio.manage.net.response.StaffLevelResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseLevelManageFragment extends BaseVcFragment {

    private int mDeptId = -1;//所属部门id
    private StaffLevelResponse mStaffLevelResponse = null;
    private Activity mActivity = null;

    private BaseLevelLeftAdapter mBaseLevelLeftAdapter = null;
    private BaseLevelRightAdapter mBaseLevelRightAdapter = null;

    /**
     * rightList is rebuilt from the selected group's role list. Its elements are the group's own
     * objects, so toggles change the response data.
     */
    private List<StaffLevelGroup> leftList = new ArrayList<>();
    private List<StaffLevelItem> rightList = new ArrayList<>();

    private boolean canMainEdit = false;//是否可以修改其他职位权限
    private boolean shiftDuty = false;//商家是否是承包制
    private boolean isMainReceipt = false;//是否是主机
    /**
     * This index into leftList is the only group with selected set to true.
     */
    private int curentSelectGroup = 0;

    @Override
    protected void initTitle() {
        mActivity = getActivity();
    }

    @Override
    protected void initView() {
        // Groups are loaded first, then the adapters wrap the lists, then rightList is filled and
        // the adapter notified. itemChecked must be bound by now, since it is used without a null
        // check.
        initData();
        initRecycleView();
        refreshRightList();
        itemChecked.setEnabled(canMainEdit);
        itemChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled, so its new state is copied to every item of the
                // current group.
                checkAllRight(itemChecked.isChecked());
            }
        });
    }

    private void checkAllRight(boolean isCheck) {
        for (StaffLevelItem item : rightList) {
            item.setRole_chose(isCheck ? "1" : "0");
        }
        if (mBaseLevelRightAdapter != null) mBaseLevelRightAdapter.notifyDataSetChanged();
    }

    @BindView(R.id.recyclerView_1)
    RecyclerView recyclerView1;
    @BindView(R.id.item_checked)
    CheckBox itemChecked;
    @BindView(R.id.recyclerView_2)
    RecyclerView recyclerView2;

    private void initData() {
        curentSelectGroup = 0;//初始化选择状态

        if (mStaffLevelResponse != null && mStaffLevelResponse.getManager_role_list() != null) {
            // This appends to leftList, so it relies on the list being empty. Group 0 is marked
            // selected only if the list is non-empty.
            leftList.addAll(mStaffLevelResponse.getManager_role_list());
            if (leftList.size() > 0) leftList.get(curentSelectGroup).setSelected(true);
        }
    }

    private void initRecycleView() {
        mBaseLevelLeftAdapter = new BaseLevelLeftAdapter(mActivity, leftList);
        mBaseLevelLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reselecting the current group returns early, so the right list is not rebuilt.
                if (curentSelectGroup == position) {
                    return;
                }

                // The old group is unmarked before the new one is marked, so exactly one selected
                // flag stays true.
                leftList.get(curentSelectGroup).setSelected(false);
                leftList.get(position).setSelected(true);

                curentSelectGroup = position;
                refreshRightList();

                if (mBaseLevelLeftAdapter != null) mBaseLevelLeftAdapter.notifyDataSetChanged();
            }
        });
        recyclerView1.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView1.setAdapter(mBaseLevelLeftAdapter);

        mBaseLevelRightAdapter = new BaseLevelRightAdapter(mActivity, rightList);
        mBaseLevelRightAdapter.setCanMainEdit(canMainEdit);
        mBaseLevelRightAdapter.setShiftDuty(shiftDuty);
        mBaseLevelRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item flips to "0" only from "1"; empty or any other value becomes "1". The
                // box is then recomputed from all items.
                StaffLevelItem clickItem = rightList.get(position);
                if (StringUtils.isNotEmpty(clickItem.getRole_chose()) && clickItem.getRole_chose().equals("1")) {
                    clickItem.setRole_chose("0");
                } else {
                    clickItem.setRole_chose("1");
                }
                if (itemChecked != null) itemChecked.setChecked(isCheckAll());
            }
        });
        recyclerView2.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView2.setAdapter(mBaseLevelRightAdapter);
    }

    private void refreshRightList() {
        rightList.clear();
        // With no groups the right list stays empty. isCheckAll then returns true, so the box
        // shows checked.
        if (curentSelectGroup < leftList.size()) {
            rightList.addAll(leftList.get(curentSelectGroup).getRole_list());
        }
        itemChecked.setChecked(isCheckAll());
        if (mBaseLevelRightAdapter != null) mBaseLevelRightAdapter.notifyDataSetChanged();
    }

    /**
     * Returns false at the first item whose role_chose is empty or "0". Example: "1","0","1" stops
     * at the second item; an empty list returns true.
     */
    private boolean isCheckAll() {
        for (StaffLevelItem item : rightList) {
            if (StringUtils.isEmpty(item.getRole_chose()) || item.getRole_chose().equals("0")) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Absent keys read as 0 or false. With no arguments the response stays null and both lists
        // remain empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDeptId = bundle.getInt("mDeptId");
            shiftDuty = bundle.getBoolean("shiftDuty");
            isMainReceipt = bundle.getBoolean("isMainReceipt");
            canMainEdit = bundle.getBoolean("canMainEdit");
            mStaffLevelResponse = (StaffLevelResponse) bundle.getSerializable("mStaffLevelResponse");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the three @BindView fields from the inflated view. The returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_base_level_manage;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound views. Calling it again would throw.
        unbinder.unbind();
    }

    Unbinder unbinder;
}
