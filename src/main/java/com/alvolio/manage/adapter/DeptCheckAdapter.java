/*
 * Shows stores as checkable rows, one per DeptListResponse, labelled with the company name and
 * ticked from the item's checked flag.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class DeptCheckAdapter extends BaseQuickAdapter<DeptListResponse, BaseViewHolder> {

    private Activity mActivity = null;

    public DeptCheckAdapter(Activity mActivity, @Nullable List<DeptListResponse> data) {
        super(R.layout.layout_item_dept_check,data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, DeptListResponse item) {
        //商户名称
        holder.setText(R.id.item_check, StringUtils.getStringText(item.getDep_comp_name()));
        holder.setChecked(R.id.item_check,item.getChecked());
        // Checkbox taps go to the adapter's child-click listener. Each bind resets the tick from
        // the item, so a handler must update the item's checked flag for the change to survive
        // rebinding.
        holder.addOnClickListener(R.id.item_check);
    }
}
