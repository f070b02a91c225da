/*
 * Binds point rows that show a type name, a full-width colon and the item's formatted text. The
 * boolean constructor picks a gray row layout when its flag is true; otherwise both constructors
 * use the same layout.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.PointDishResponse;

import java.util.List;

public class AddPointAdapter extends BaseQuickAdapter<PointDishResponse, BaseViewHolder> {

    private Activity mActivity = null;
    private boolean isDetail = false;
    public AddPointAdapter(Activity activity, @Nullable List<PointDishResponse> item_top_paragraph) {
        super(R.layout.item_point_add, item_top_paragraph);
        mActivity = activity;
    }

    public AddPointAdapter(Activity activity,boolean isStolen, @Nullable List<PointDishResponse> item_top_paragraph) {
        // The layout is fixed at construction through the super call, so changing the look means
        // building a new adapter.
        super(isStolen ? R.layout.item_point_add_gray : R.layout.item_point_add, item_top_paragraph);
        isDetail = isStolen;
        mActivity = activity;
    }

    private void reloadData() {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PointDishResponse mx) {
        helper.setText(R.id.po_name, mx.getType_name()+"：");
        helper.setText(R.id.po_title,mx.getFomatStr());
    }
}
