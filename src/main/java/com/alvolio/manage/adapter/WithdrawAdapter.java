/*
 * Binds each OperateBean to a row: tv_name shows the string resource whose id getRes returns, and
 * tv_withdraw_method shows the bean's name.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.OperateBean;

import java.util.List;

public class WithdrawAdapter extends BaseQuickAdapter<OperateBean, BaseViewHolder> {

    /**
     * Used only to resolve the getRes id to text, so that id must name a string resource.
     */
    Context context;

    public WithdrawAdapter(Context context, @Nullable List<OperateBean> data) {
        super(R.layout.item_withdraw_rv, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateBean item) {
        helper.setText(R.id.tv_name, context.getString(item.getRes()))
                .setText(R.id.tv_withdraw_method, item.getName());
    }
}
