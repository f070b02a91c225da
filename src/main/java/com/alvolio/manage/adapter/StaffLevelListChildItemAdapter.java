/*
 * Binds a list of plain strings, one row each, using only the layout and a click registration. The
 * strings themselves are not written to any view.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;

import java.util.List;

// 角色列表的员工
public class StaffLevelListChildItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity mActivity = null;

    public StaffLevelListChildItemAdapter(Activity activity, @Nullable List<String> data) {
        super(R.layout.layout_item_staff_level_list_child_item, data);
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        // Registers that view for item-child clicks. The host's listener receives them with the
        // row position.
        helper.addOnClickListener(2131297179);
    }
}
