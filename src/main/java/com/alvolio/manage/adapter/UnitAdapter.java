/*
 * Shows one row per UnitBean with its unit name and registers tv_alter and tv_del as child-click
 * targets, so the host's item-child-click listener can tell the two buttons apart by view id.
 */
package com.alvolio.manage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.UnitResponse;

import java.util.List;

public class UnitAdapter extends BaseQuickAdapter<UnitResponse.UnitBean, BaseViewHolder> {

    public UnitAdapter(@Nullable List<UnitResponse.UnitBean> data) {
        super(R.layout.item_unit_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitResponse.UnitBean item) {
        helper.setText(R.id.item_title, item.getUnit_name())
                .addOnClickListener(R.id.tv_alter)
                .addOnClickListener(R.id.tv_del);
    }
}
