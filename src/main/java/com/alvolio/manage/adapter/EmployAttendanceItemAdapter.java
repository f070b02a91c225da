/*
 * Binds attendance rows for a list of ListBean records. Each row shows a weekday label taken from
 * a seven-entry string table built once in the constructor, plus the clock-in time, clock-out time
 * and total hours. Clicks on the row container and on the hours field are registered as child
 * clicks, so the hosting screen handles them through its item-child-click listener.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.EmployAttendanceListResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

/**
 * @ClassName: EmployAttendanceItemAdapter
 * @PackageName: com.alvolio.manage.adapter
 */
public class EmployAttendanceItemAdapter extends BaseQuickAdapter<EmployAttendanceListResponse.ListBean, BaseViewHolder> {
    private Activity                mActivity = null;
    private String[]        weekList = null;

    public EmployAttendanceItemAdapter(Activity mActivity, @Nullable List<EmployAttendanceListResponse.ListBean> data) {
        super(R.layout.layout_item_employ_attendance_child, data);
        this.mActivity = mActivity;
        // Index 0 holds R.string.week7 and indexes 1 to 6 hold week1 to week6, so a weekday value
        // of 0 picks week7 and 3 picks week3.
        weekList = new String[]{mActivity.getString(R.string.week7),mActivity.getString(R.string.week1),mActivity.getString(R.string.week2),mActivity.getString(R.string.week3),mActivity.getString(R.string.week4),mActivity.getString(R.string.week5),mActivity.getString(R.string.week6)};
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployAttendanceListResponse.ListBean item) {
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.item_hours);
        // A null or empty weekday falls back to index 0. A non-empty value must parse as a decimal
        // integer from 0 to 6, since Integer.valueOf throws on other text and the array has seven
        // slots.
        int week = 0;
        if(StringUtils.isNotEmpty(item.getWeekday())){
            week = Integer.valueOf(item.getWeekday());
        }
        helper.setText(R.id.item_week,weekList[week]);
        helper.setText(R.id.item_start_time, StringUtils.getStringText(item.getTime_in()));
        helper.setText(R.id.item_end_time,StringUtils.getStringText(item.getTime_out()));
        helper.setText(R.id.item_hours,StringUtils.getStringText(item.getTotal_hours()));
    }


}
