/*
 * Shows one row per cycle entry as a day-number label and its name, with name formatted by
 * StringUtils.getStringText, and reports taps on the whole row through the child click listener.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.SchemeCycleBean;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class SchemeCycleAdapter extends BaseQuickAdapter<SchemeCycleBean, BaseViewHolder> {

    private Activity mActivity = null;

    public SchemeCycleAdapter(Activity mActivity, @Nullable List<SchemeCycleBean> data) {
        super(R.layout.layout_item_scheme_cycle, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchemeCycleBean item) {
        // The day number fills the format, e.g. day 3 gives "第 3 天:"; ll_item clicks reach
        // OnItemChildClickListener.
        helper.setText(R.id.item_day, String.format("第 %d 天:",item.getDay()))
        .setText(R.id.item_title,StringUtils.getStringText(item.getName()))
        .addOnClickListener(R.id.ll_item);
    }
}
