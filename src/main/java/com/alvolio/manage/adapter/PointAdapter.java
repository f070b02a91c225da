/*
 * Shows each PointResponse's name in an item_point row. The row's ll_category_item view is
 * registered as a clickable child, so taps on it reach the owner's child-click listener together
 * with the row's position.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.PointResponse;

import java.util.List;

public class PointAdapter extends BaseQuickAdapter<PointResponse, BaseViewHolder> {

    private Activity mActivity = null;

    public PointAdapter(Activity activity, @Nullable List<PointResponse> data) {
        super(R.layout.item_point, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointResponse item) {
        helper.getPosition();

        helper.setText(R.id.po_name, item.getName());

        helper.addOnClickListener(R.id.ll_category_item);
    }
}
