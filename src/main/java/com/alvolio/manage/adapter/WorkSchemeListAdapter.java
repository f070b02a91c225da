/*
 * Lists scheme names given as strings. The type and number columns get the same fixed texts on
 * every row, and four child views are registered for clicks.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;

import java.util.List;

public class WorkSchemeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity mActivity = null;

    public WorkSchemeListAdapter(Activity activity, @Nullable List<String> data) {
        super(R.layout.layout_item_work_scheme_list, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // item_scheme_list is visible only at even adapter positions, so rows 0, 2 and 4 show it
        // and rows 1 and 3 hide it. The position used is the one at bind time.
        helper.setText(R.id.item_scheme_name, item)
                .setText(R.id.item_scheme_type, "固定制")
                .setText(R.id.item_scheme_num, "88")
                .setVisible(R.id.item_scheme_list, helper.getAdapterPosition() % 2 == 0)
                .addOnClickListener(R.id.item_scheme_list)
                .addOnClickListener(R.id.tv_alter)
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.ll_item);
    }
}
