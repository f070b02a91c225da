/*
 * Binds simple time ranges, showing each item's start and end strings. The two time fields and the
 * delete button are registered for child clicks so that the host can react to taps on them.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.TimeBean;

import java.util.List;

public class BusinessTimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {
    private Context context;

    public BusinessTimeAdapter(Context context, @Nullable List<TimeBean> data) {
        super(R.layout.item_business_time_rv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        // Start and end are shown exactly as TimeBean holds them, with no formatting applied here.
        helper.setText(R.id.tv_start_time, item.getStart())
                .setText(R.id.tv_end_time, item.getEnd())
                .addOnClickListener(R.id.tv_start_time)
                .addOnClickListener(R.id.tv_end_time)
                .addOnClickListener(R.id.item_delete);
    }
}
