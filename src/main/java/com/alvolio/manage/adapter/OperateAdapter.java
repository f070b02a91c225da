/*
 * Renders OperateBean entries as rows with an optional icon, a title and a divider under every row
 * except the last.
 */
package com.alvolio.manage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.OperateBean;

import java.util.List;

public class OperateAdapter extends BaseQuickAdapter<OperateBean, BaseViewHolder> {

    public OperateAdapter(@Nullable List<OperateBean> data) {
        super(R.layout.item_operate_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateBean item) {
        // -1 means no icon; the image view then keeps whatever the layout provides.
        if (item.getRes() != -1) {
            helper.setImageResource(R.id.item_icon, item.getRes());
        }
        helper.setText(R.id.item_title, item.getName());
        // The divider shows while the adapter position is below size minus one. For example, with
        // 4 items, positions 0 to 2 show it and position 3 hides it.
        helper.setVisible(R.id.item_bottom_line, helper.getAdapterPosition() < mData.size() - 1);
    }
}
