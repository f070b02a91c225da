/*
 * Shows recharge amount options from a DictBean list and highlights one of them. The highlighted
 * row is the one whose id equals pos; it gets the true background and F46F24 text, and every other
 * row gets the false background and 505050 text.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.DictBean;

import java.util.List;

/**
 * 充值-充值金额-rv适配器
 */
public class RechargeAdapter extends BaseQuickAdapter<DictBean, BaseViewHolder> {

    /**
     * Holds an item id, not a list index. At 0, the item whose id is 0 starts highlighted, if
     * there is one.
     */
    private int pos = 0;
    private Activity mActivity;

    public RechargeAdapter(Activity activity, @Nullable List<DictBean> data) {
        super(R.layout.item_recharge_rv, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictBean item) {
        int background;
        int typeTxtCorlor;
        if (pos == item.getId()) {
            background = R.drawable.bg_delivery_time_true;
            typeTxtCorlor = R.color.colorF46F24;
        } else {
            background = R.drawable.bg_delivery_time_false;
            typeTxtCorlor = R.color.color505050;
        }
        helper.setBackgroundRes(R.id.layout_recharge, background)
                .setText(R.id.item_name, item.getName())
                .setTextColor(R.id.item_name, mActivity.getResources().getColor(typeTxtCorlor));
    }

    /**
     * Stores the chosen id and rebinds every row, which clears the old highlight and draws the new
     * one.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }
}
