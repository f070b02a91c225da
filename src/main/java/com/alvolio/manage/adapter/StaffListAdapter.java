/*
 * Lists staff grouped by role. Each row is a rounded, shadowed card with the role name, a star
 * marker and an info view, chosen the same way as in the role list, plus a nested list of that
 * role's employees. Each bind builds a new StaffListItemAdapter over the role's employees, with an
 * empty view when there are none. Taps on an employee's row go to the StaffItemListener set
 * through setStaffItemListener.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.interfaces.StaffItemListener;
import com.alvolio.manage.net.response.StaffInfoResponse;
import com.alvolio.manage.net.response.StaffResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

// 员工管理
public class StaffListAdapter extends BaseQuickAdapter<StaffResponse, BaseViewHolder> {

    private Activity mActivity = null;
    private StaffItemListener mStaffItemListener = null;

    public StaffListAdapter(Activity activity, @Nullable List<StaffResponse> data) {
        super(R.layout.layout_item_staff_list, data);
        mActivity = activity;
    }

    /**
     * Read only when an employee is tapped, so it can be set after binding. With none set, taps
     * are ignored.
     */
    public void setStaffItemListener(StaffItemListener staffItemListener) {
        mStaffItemListener = staffItemListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StaffResponse item) {
        QMUILinearLayout layout = helper.getView(R.id.content2);
        layout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation,
                QMLayoutConstance.mShadowAlpha);

        String className = StringUtils.getStringText(item.getClass_name());
        if (StringUtils.isNotEmpty(item.getMain_receipt()) && item.getMain_receipt().equals("1")) {
            helper.setTextColor(R.id.item_name, mActivity.getResources().getColor(R.color.colorhome));
            helper.setVisible(R.id.item_level_xing, true);
        } else {
            helper.setTextColor(R.id.item_name, mActivity.getResources().getColor(R.color.color333333));
            helper.setVisible(R.id.item_level_xing, false);
        }
        helper.setText(R.id.item_name, className);

        boolean sysAddAuth = true;   // sys_add_auth 为 "1" 时显示
        if (!(StringUtils.isNotEmpty(item.getSys_add_auth()) && item.getSys_add_auth().equals("1"))) {
            sysAddAuth = false;
        }
        helper.setVisible(R.id.item_info, sysAddAuth);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        List<StaffInfoResponse> employees = item.getEmployee();
        // A null employee list is replaced by an empty one, so the child adapter and the click
        // handler always have a list to index. The child's empty view then shows.
        final List<StaffInfoResponse> list = employees == null ? new ArrayList<StaffInfoResponse>() : employees;
        // A new child adapter and layout manager are created every time this row binds, so a row
        // scrolled back into view rebuilds its employee list.
        final StaffListItemAdapter adapter = new StaffListItemAdapter(mActivity, list);
        adapter.setEmptyView(createEmptyView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int pos) {
                // When ClickUtil reports a double click, the tap is dropped before the item is
                // even looked up.
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                // pos indexes the same list the child adapter was built on, so the entry matches
                // the tapped row. Null entries are skipped.
                StaffInfoResponse info = list.get(pos);
                if (info == null) {
                    return;
                }

                int id = view.getId();
                // Only the ll_staff child is forwarded, which is the view StaffListItemAdapter
                // registers for clicks.
                if (id == R.id.ll_staff) {
                    if (mStaffItemListener != null) {
                        mStaffItemListener.onClickItem(info);
                    }
                }
            }
        });
    }

    /**
     * A new view is inflated without a parent for each child adapter, since one view can sit in
     * only one parent.
     */
    protected View createEmptyView() {
        return View.inflate(mActivity, R.layout.layout_recycle_empty_no_data, null);
    }

}
