/*
 * Lists dish units from DictResponse entries. An entry with id 0 shows its text disabled and
 * without an edit button, while any other id is enabled and shows an edit button whose taps go to
 * the adapter's child-click listener.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.DictResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

/**
 * 菜品单位适配器
 */

public class DishUnitAdapter extends BaseQuickAdapter<DictResponse, BaseViewHolder> {

    /**
     * Context passed in at construction.
     */
    private Activity mActivity = null;

    public DishUnitAdapter(Activity context, @Nullable List<DictResponse> data) {
        super(R.layout.item_dish_unit_list, data);
        this.mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DictResponse item) {
        TextView tv = helper.getView(R.id.item_title);

        String dic_value = item.getDict_value();
        int id = item.getId();
        // The edit button is hidden for id 0 and shown for every other id.
        helper.setText(R.id.item_title,StringUtils.getStringText(dic_value))
        .setVisible(R.id.item_edit, id != 0);

        // The title follows the same id rule, so an id-0 entry looks disabled.
        tv.setEnabled(id != 0);
        helper.addOnClickListener(R.id.item_edit);
    }
}
