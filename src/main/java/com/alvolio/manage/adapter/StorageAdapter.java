/*
 * Shows each storehouse as a swipeable row of code and name, and passes taps on the row body and
 * its delete area back through the adapter's child-click callback.
 */
package com.alvolio.manage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.StorageResponse;

import java.util.List;

public class StorageAdapter extends BaseQuickAdapter<StorageResponse.StorageBean,BaseViewHolder> {
    public StorageAdapter(@Nullable List<StorageResponse.StorageBean> data) {
        super(R.layout.item_storage_rv,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageResponse.StorageBean item) {
        // Both addOnClickListener ids route to whatever OnItemChildClickListener the host sets,
        // which tells a tap on the row apart from a tap on its delete button by view id.
        helper.setText(R.id.item_code,item.getStorehouse_code())
                .setText(R.id.item_text,item.getStorehouse_name())
                .addOnClickListener(R.id.item_swipe_layout)
                .addOnClickListener(R.id.item_delete_layout);
    }
}
