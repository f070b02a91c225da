/*
 * Binds staff groups for a scheme, each with a group checkbox and a nested list of its employees
 * drawn by AddSchemeWorkerListItemAdapter. The group checkbox and the employee checks are kept in
 * step both ways. Toggling an employee recomputes the group's check-all flag, and tapping the
 * group checkbox copies its state to every employee. Both paths write into the response objects,
 * so the selection survives rebinds.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.response.StaffInfoResponse;
import com.alvolio.manage.net.response.StaffResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddSchemeWorkerListAdapter extends BaseQuickAdapter<StaffResponse, BaseViewHolder> {
    private Activity mActivity = null;

    public AddSchemeWorkerListAdapter(Activity activity, @Nullable List<StaffResponse> infoTopListBeans) {
        super(R.layout.layout_item_add_scheme_worker_list, infoTopListBeans);
        mActivity = activity;
    }

    /**
     * Returns true only when no employee is unchecked, so an empty list counts as all checked.
     */
    private boolean isCheckAll(List<StaffInfoResponse> staffInfoResponses) {
        for (StaffInfoResponse x : staffInfoResponses
        ) {
            if (!x.getChecked()) {
                return false;
            }
        }
        return true;
    }


    @Override
    protected void convert(BaseViewHolder helper, StaffResponse mx) {

        QMUILinearLayout qmuiLinearLayout = helper.getView(R.id.item_layout);
        qmuiLinearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);
        CheckBox checkCheck = (CheckBox) helper.getView(R.id.item_checked);
        checkCheck.setChecked(mx.getCheckAll());

        helper.setText(R.id.info_title, mx.getClass_name());
        // A main_receipt of "1" colors the title with the home color; an empty value or any other
        // value uses the dark gray.
        if (StringUtils.isNotEmpty(mx.getMain_receipt()) && mx.getMain_receipt().equals("1")) {
            helper.setTextColor(R.id.info_title, mActivity.getResources().getColor(R.color.colorhome));
        } else {
            helper.setTextColor(R.id.info_title, mActivity.getResources().getColor(R.color.color333333));
        }
        helper.setVisible(R.id.item_info, StringUtils.isNotEmpty(mx.getSys_add_auth()) && mx.getSys_add_auth().equals("1"));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        final List<StaffInfoResponse> staffInfoResponses = mx.getEmployee();
        // A null employee list becomes an empty one, so the nested adapter has no rows and its
        // click listener below never runs with a null list.
        AddSchemeWorkerListItemAdapter staffListItemAdapter = new AddSchemeWorkerListItemAdapter(mActivity, staffInfoResponses == null ? new ArrayList<>() : staffInfoResponses);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(staffListItemAdapter);
        staffListItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click that ClickUtil reports as a double click is ignored, so a fast second
                // tap does not undo the first toggle.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                StaffInfoResponse staffInfoBean = staffInfoResponses.get(position);
                if (staffInfoBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_staff:
                        // Toggles this employee, then recomputes the group flag. For example, with
                        // 3 employees all checked, unchecking one clears both the box and the
                        // stored check-all.
                        staffInfoBean.setChecked(!staffInfoBean.getChecked());
                        if (checkCheck != null) {
                            checkCheck.setChecked(isCheckAll(staffInfoResponses));
                            mx.setCheckAll(isCheckAll(staffInfoResponses));
                        }
                        break;


                }
            }
        });


        checkCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the CheckBox has already flipped itself, so isChecked
                // gives the new state to store and spread.
                boolean checked = checkCheck.isChecked();
                mx.setCheckAll(checked);
                // apply the group's check state to every staff member
                if (staffInfoResponses != null) {
                    for (StaffInfoResponse code : staffInfoResponses
                    ) {
                        code.setChecked(checked);
                    }
                }
                if (staffListItemAdapter != null) {
                    // The nested list is redrawn in full so every employee row shows the new check
                    // state.
                    staffListItemAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
