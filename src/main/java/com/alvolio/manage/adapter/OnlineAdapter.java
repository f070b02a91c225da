/*
 * Binds each OperateBean to a row with a title and an icon.
 */
package com.alvolio.manage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.OperateBean;

import java.util.List;

public class OnlineAdapter extends BaseQuickAdapter<OperateBean, BaseViewHolder> {

    public OnlineAdapter(@Nullable List<OperateBean> data) {
        super(R.layout.item_online_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateBean item) {
        // The icon is set from getRes on every bind with no check, so each bean must carry a
        // usable drawable id.
        helper.setText(R.id.item_title, item.getName())
                .setImageResource(R.id.item_icon, item.getRes());
    }
}
