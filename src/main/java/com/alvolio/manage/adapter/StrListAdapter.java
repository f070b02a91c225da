/*
 * Displays a plain list of strings, one per row, each placed straight into the row's text view
 * with no formatting or click handling.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;

import java.util.List;

public class StrListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity mActivity = null;


    public StrListAdapter(Activity mActivity, @Nullable List<String> data) {
        super(R.layout.item_str_list_rv, data);
        this.mActivity=mActivity;

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_text,item);
    }
}
