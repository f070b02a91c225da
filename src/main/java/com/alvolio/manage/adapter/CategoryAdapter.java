/*
 * Binds dish categories with their name and English name, and marks the row selected when the
 * item's isSeleted flag is set. Selection state lives on the items, so the caller changes the
 * flags and refreshes the adapter to move the highlight. The row layout is registered for child
 * clicks.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<DishListResponse, BaseViewHolder> {
    private Activity mActivity = null;

    public CategoryAdapter(Activity activity, @Nullable List<DishListResponse> data) {
        super(R.layout.item_category, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DishListResponse item) {
        helper.setText(R.id.textview_categoryname, StringUtils.getStringText(item.getType_name()));
        helper.setText(R.id.textview_categoryname_en, StringUtils.getStringText(item.getType_name_en()));

        LinearLayout ll_category_item = helper.getView(R.id.ll_category_item);
        // setSelected lets any selector-based background or text colour in the row layout switch
        // state without extra code here.
        ll_category_item.setSelected(item.isSeleted());

        helper.addOnClickListener(R.id.ll_category_item);
    }
}
