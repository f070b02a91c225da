/*
 * Shows a two-pane permission editor for cashier roles. The left list holds the groups from the
 * response's receipt role list, and the right list holds the items of the selected group. The
 * fragment arguments set the flags and supply the response in onCreateView. initView then fills
 * the lists, binds the adapters and keeps the "check all" box in step with the items. Toggling an
 * item or the box writes "1" or "0" into role_chose on the shared item objects, so edits survive
 * switching groups.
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
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.response.StaffLevelGroup;
import com.alvolio.manage.net.response.StaffLevelItem;
import com.alvolio.manage.net.response.StaffLevelResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseLevelCasherFragment extends BaseVcFragment {

    private int mDeptId = -1;//所属部门id
    private StaffLevelResponse mStaffLevelResponse = null;
    private Activity mActivity = null;

    private BaseLevelLeftAdapter mBaseLevelLeftAdapter = null;
    private BaseLevelRightAdapter mBaseLevelRightAdapter = null;

    /**
     * leftList holds the group objects from the response, and rightList is refilled with the
     * selected group's items. Both lists hold references to the same objects the response holds,
     * not copies.
     */
    private List<StaffLevelGroup> leftList = new ArrayList<>();
    private List<StaffLevelItem> rightList = new ArrayList<>();

    private boolean canMainEdit = false;//是否可以修改其他职位权限
    private boolean shiftDuty = false;//商家是否是承包制
    private boolean isMainReceipt = false;//是否是主机，主机不可修改其他职位权限
    /**
     * This index into leftList is the only group with selected set to true. initData sets it and
     * the left click handler swaps it.
     */
    private int curentSelectGroup = 0;
    @BindView(R.id.recyclerView_1)
    RecyclerView recyclerView1;
    @BindView(R.id.item_checked)
    CheckBox itemChecked;
    @BindView(R.id.recyclerView_2)
    RecyclerView recyclerView2;

    /**
     * Consulted only by isCheckAll. While it is false, delivery push items do not count toward
     * "all checked".
     */
    private boolean takeAwayDuty = false;//商家是否开通外卖

    @Override
    protected void initTitle() {
        mActivity = getActivity();
    }

    @Override
    protected void initView() {
        // The order matters: groups must exist before the adapters wrap the lists, and rightList
        // is filled after the right adapter exists so the notify reaches it. itemChecked must
        // already be bound, because it is used here without a null check.
        initData();
        initRecycleView();
        refreshRightList();
        itemChecked.setEnabled(canMainEdit);
        itemChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click has already flipped the box, so isChecked() is the new state and is
                // applied to every item.
                checkAllRight(itemChecked.isChecked());
            }
        });
    }

    /**
     * An item counts as unchosen when role_chose is empty or "0". Waiter-shift items are skipped
     * when the merchant is not under the contract system, and delivery items are skipped without
     * takeaway. Example: with shiftDuty false, the items {waiter-shift "0", A "1", B "1"} give
     * true. An empty rightList also gives true.
     */
    private boolean isCheckAll() {
        for (StaffLevelItem item : rightList) {
            //含有服务员出单，但是商家不是承包制的，也不填充
            if ((!shiftDuty && StringUtils.isNotEmpty(item.getRole_code())
                    && item.getRole_code().equals(RoleEnums.ROLE_WAITER_SHIFT.getKey()))
                    //含有外卖推送，但商家未开通外卖的，也不填充
                    || (!takeAwayDuty && StringUtils.isNotEmpty(item.getRole_code())
                    && item.getRole_code().equals(RoleEnums.ROLE_ORDER_ONLINE_STORE_DELIVERY.getKey()))) {
                continue;
            }
            if (StringUtils.isEmpty(item.getRole_chose()) || item.getRole_chose().equals("0")) {
                return false;
            }
        }

        return true;
    }

    /**
     * This also sets the items that isCheckAll skips, so the box and those items can disagree
     * until the next toggle.
     */
    private void checkAllRight(boolean isCheck) {
        for (StaffLevelItem item : rightList) {
            item.setRole_chose(isCheck ? "1" : "0");
        }
        if (mBaseLevelRightAdapter != null) mBaseLevelRightAdapter.notifyDataSetChanged();
    }

    private void initData() {
        curentSelectGroup = 0;//初始化选择状态


        // Main-receipt status overrides the argument, so the box and the right adapter both get
        // canMainEdit false.
        if (isMainReceipt) {
            canMainEdit = false;
        }

        if (mStaffLevelResponse != null && mStaffLevelResponse.getReceipt_role_list() != null) {
            // This appends without clearing, so it expects leftList to be empty. The first group
            // is marked selected only when at least one exists.
            leftList.addAll(mStaffLevelResponse.getReceipt_role_list());
            if (leftList.size() > 0) leftList.get(curentSelectGroup).setSelected(true);
        }
    }

    private void initRecycleView() {
        mBaseLevelLeftAdapter = new BaseLevelLeftAdapter(mActivity, leftList);
        mBaseLevelLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the current group is ignored, so the right list is not rebuilt and the
                // selected flags are not touched.
                if (curentSelectGroup == position) {
                    return;
                }

                // The old group is unmarked before the new one is marked, which keeps exactly one
                // group selected.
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
                // The item flips between "1" and anything else; an empty or "0" value becomes "1".
                // The box is then recomputed, so unchecking one item clears "check all".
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
        // The bounds check covers an empty leftList. rightList then stays empty, isCheckAll
        // returns true, and the box shows checked.
        if (curentSelectGroup < leftList.size()) {
            rightList.addAll(leftList.get(curentSelectGroup).getRole_list());
        }
        itemChecked.setChecked(isCheckAll());
        if (mBaseLevelRightAdapter != null) mBaseLevelRightAdapter.notifyDataSetChanged();
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keys that are absent fall back to Bundle defaults, 0 or false. Without arguments at all,
        // the fields keep their initial values and mStaffLevelResponse stays null, which leaves
        // both lists empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDeptId = bundle.getInt("mDeptId");
            shiftDuty = bundle.getBoolean("shiftDuty");
            isMainReceipt = bundle.getBoolean("isMainReceipt");
            canMainEdit = bundle.getBoolean("canMainEdit");
            mStaffLevelResponse = (StaffLevelResponse) bundle.getSerializable("mStaffLevelResponse");
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the parent inflates the view fills recyclerView1, itemChecked and
        // recyclerView2. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_base_level_casher;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view fields. A second call would throw, since the binding refuses
        // to clear twice.
        unbinder.unbind();
    }

    Unbinder unbinder;
}
