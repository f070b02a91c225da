/*
 * Inflates one row per staff-level list response from its layout. convert only looks up the nested
 * child RecyclerView and does not fill it, so each row shows what the layout itself defines.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.StaffLevelListResponse;

import java.util.List;

// 员工管理列表条目
public class StaffLevelListItemAdapter extends BaseQuickAdapter<StaffLevelListResponse, BaseViewHolder> {

    private Activity mActivity = null;

    public StaffLevelListItemAdapter(Activity activity, @Nullable List<StaffLevelListResponse> data) {
        super(R.layout.layout_item_staff_level_list_item, data);
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StaffLevelListResponse item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerViewChild);
    }
}
