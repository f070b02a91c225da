/*
 * Shows one card per worker with the name and a nested list of attendance entries framed by a
 * header and a footer, which holds the total hours and an add button. Add and edit open the
 * attendance form through ARouter with the department id, worker id and name; edit also passes the
 * tapped entry. Tapping item_hours deletes that entry on the server, and on success removes it
 * from the list and subtracts its hours from the footer total. The host must be an
 * EmployeeAttendanceActivity, whose HUD is shown during deletion, and setDeptId should be called
 * before taps, or -1 is sent.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.activity.employ.attendance.EmployeeAttendanceActivity;
import com.alvolio.manage.base.bean.BaseObj;
import com.alvolio.manage.base.mvp.BaseVpObserver;
import com.alvolio.manage.net.api.ApiService;
import com.alvolio.manage.net.api.HttpUtil;
import com.alvolio.manage.net.response.EmployAttendanceListResponse;
import com.alvolio.manage.util.ClickUtil;
import com.alvolio.manage.util.L;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤管理适配器
 */

public class EmployAttendanceAdapter extends BaseQuickAdapter<EmployAttendanceListResponse, BaseViewHolder>  {

    /**
     * Log tag used when a delete request fails.
     */
    private String TAG = EmployAttendanceAdapter.class.getSimpleName();
    /**
     * Set by casting the constructor's Activity, so any other Activity type throws
     * ClassCastException on construction.
     */
    private EmployeeAttendanceActivity mActivity = null;
    /**
     * Stays -1 until setDeptId is called, and is read when a tap navigates.
     */
    private int deptId = -1; //部门ID

    public EmployAttendanceAdapter(Activity context,
                                   @Nullable List<EmployAttendanceListResponse> data) {
        super(R.layout.layout_item_employ_attendance, data);
        this.mActivity = (EmployeeAttendanceActivity) context;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final EmployAttendanceListResponse item) {
        helper.setText(2131297290, StringUtils.getStringText(item.getName()));
        // Captured once per bind and shown as the initial total.
        final String allHours = StringUtils.getStringText(item.getAll_hours());
        final int workId = item.getWorker_id();

        RecyclerView mRecyclerView = helper.getView(R.id.item_recyclerView);
        final List<EmployAttendanceListResponse.ListBean> mList = item.getList();
        // A new nested adapter is built on each bind over the worker's own list, so a deletion
        // that mutates this list is what the adapter shows.
        final EmployAttendanceItemAdapter mAdapter = new EmployAttendanceItemAdapter(mActivity, mList);

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // Header and footer are inflated fresh on every bind, since each bind also builds a new
        // nested adapter to hold them.
        View mHeader = View.inflate(mActivity, R.layout.layout_header_employ_attendance_child, null);
        View mBottom = View.inflate(mActivity, R.layout.layout_bottom_employ_attendance_child, null);

        final TextView mAllHours = mBottom.findViewById(R.id.item_total_hours);
        TextView mAddBtn = mBottom.findViewById(R.id.right_btn);

        mAllHours.setText(allHours);

        //添加
        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/add/employee/attendance/activity")
                        .withInt("K_CURENT_DEPT_ID", deptId)
                        .withInt("K_CURENT_WORK_ID", workId)
                        .withString("K_CURENT_WORK_NAME", item.getName())
                        .withBoolean("K_MATTER_EDIT", false)
                        .withString("K_SETEDITEXT_TITLE", mActivity.getString(R.string.add_attendance))
                        .navigation();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated rapid taps on the same view are ignored, which keeps one tap from
                // sending two delete requests.
                if (ClickUtil.getInstance().isDoubleClick(view)){
                    return;
                }
                EmployAttendanceListResponse.ListBean itemRes = mList.get(position);
                if (itemRes == null) return;

                switch (view.getId()) {
                    case R.id.item_hours:
                        //删除
                        delAttendance(itemRes,mList,mAdapter,mAllHours,allHours);
                        break;

                    case R.id.ll_item:
                        //编辑
                        ARouter.getInstance().build("/add/employee/attendance/activity")
                                .withInt("K_CURENT_DEPT_ID", deptId)
                                .withInt("K_CURENT_WORK_ID", workId)
                                .withString("K_CURENT_WORK_NAME", item.getName())
                                .withBoolean("K_MATTER_EDIT", true)
                                .withSerializable("K_CURENT_ATTENDANCE", itemRes)
                                .withString("K_SETEDITEXT_TITLE", mActivity.getString(R.string.edit_attendance))
                                .navigation();
                        break;

                }
            }
        });

        // Header and footer go on the nested adapter, so they scroll together with the entries.
        mAdapter.addHeaderView(mHeader);
        mAdapter.addFooterView(mBottom);

        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Sends the entry id and the stored token to delete one entry. Only a result code of 1 counts
     * as success: the bean is removed from the list, the nested adapter is refreshed and the
     * footer total is reduced. Any other code shows the server's message and changes nothing. The
     * original total is used only as a guard: when it was empty, the footer is not touched.
     */
    private void delAttendance(final EmployAttendanceListResponse.ListBean itemRes,
                               final List<EmployAttendanceListResponse.ListBean> mList,
                               final EmployAttendanceItemAdapter itemAdapter,
                               final TextView mAllHours,
                               final String allHours) {

        Map<String, Object> params = new HashMap<>();
        params.put("id", itemRes.getId());
        params.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.delEmployAttendance(params);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The HUD appears before the request is sent and is hidden in onComplete.
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> result) {
                if (result.getCode() == 1){
                    ToastUtils.showTipsSuccess(mActivity, mActivity.getString(R.string.delete_success));
                    if (mList != null && itemAdapter != null){
                        // Removes the first element equal to the tapped bean, then redraws the
                        // whole nested list, header and footer included.
                        mList.remove(itemRes);
                        itemAdapter.notifyDataSetChanged();
                    }
                    if (mAllHours != null && StringUtils.isNotEmpty(allHours)){
                        // Both values are parsed as doubles and the result is shown as text. For
                        // example, "8" and "2" show "6.0". The base is the total currently
                        // shown.
                        mAllHours.setText((Double.valueOf(mAllHours.getText().toString()) - Double.valueOf(itemRes.getTotal_hours()))+"");
                    }
                }else
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                // Calls onComplete itself because RxJava does not call onComplete after onError,
                // and without this the HUD would stay on screen.
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }

        });
    }

}
