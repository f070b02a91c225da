/*
 * Shows each period name with fixed day count and cycle text, and registers the edit, delete and
 * row views for child click callbacks.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;

import java.util.List;

public class SchemePeriodListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity mActivity = null;

    public SchemePeriodListAdapter(Activity mActivity, @Nullable List<String> data) {
        super(R.layout.layout_item_scheme_period_list, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only the name comes from the item; the day count "3" and cycle text are the same for
        // every row.
        helper.setText(R.id.item_period_name, item)
                .setText(R.id.item_period_days, "3")
                .setText(R.id.item_period_cycle, "早-晚-休")
                .addOnClickListener(R.id.item_edit)
                .addOnClickListener(R.id.item_del)
                .addOnClickListener(R.id.ll_item);

    }
}
