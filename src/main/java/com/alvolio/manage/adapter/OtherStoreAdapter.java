/*
 * Lists other stores as checkable rows with the department name and a check icon chosen from
 * getChecked. The row, the checkbox and the name are all child click targets. convert only reads
 * the flag, so a toggle shows only after the owning screen changes the bean and the row is bound
 * again.
 */
package com.alvolio.manage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.OtherStoreBean;

import java.util.List;

public class OtherStoreAdapter extends BaseQuickAdapter<OtherStoreBean, BaseViewHolder> {


    public OtherStoreAdapter(@Nullable List<OtherStoreBean> data) {
        super(R.layout.item_tag_week, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherStoreBean item) {
        helper.setText(R.id.item_tag_week_name, item.getDept_name())
                .setImageResource(R.id.btn_checkbox, item.getChecked() ? R.mipmap.icon_normal_check_true : R.mipmap.icon_normal_check_false)
                .addOnClickListener(R.id.rl_item)
                .addOnClickListener(R.id.btn_checkbox)
                .addOnClickListener(R.id.item_tag_week_name);
    }
}
