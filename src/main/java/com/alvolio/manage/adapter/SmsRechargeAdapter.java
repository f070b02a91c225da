/*
 * Shows SMS recharge packages as selectable tiles. Each tile shows a message count with a unit
 * label, a price prefixed "RM  " and a struck-through fourth string. The selected tile is the one
 * whose first string equals the index stored by setPos.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.FourBean;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

// 短信充值
public class SmsRechargeAdapter extends BaseQuickAdapter<FourBean, BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * The selection key, compared as text with each item's getStr1. It starts at 0.
     */
    private int pos = 0;

    public SmsRechargeAdapter(Activity activity, @Nullable List<FourBean> data) {
        super(R.layout.item_sms_recharge_rv, data);
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FourBean item) {
        int bgRes = R.drawable.bg_delivery_time_false;
        int color1 = R.color.color333333;

        // For example, after setPos(2) only an item whose str1 is "2" gets the true background and
        // the second count colour. Every other tile keeps the false background.
        if (("" + pos).equals(item.getStr1())) {
            bgRes = R.drawable.bg_delivery_time_true;
            color1 = R.color.colorF46F24;
        }

        int color2 = R.color.color808080;
        // A non-empty fourth string switches the price colour. An empty one keeps the grey
        // default.
        if (StringUtils.isNotEmpty(item.getStr4())) {
            color2 = R.color.colorFE813C;
        }

        TextView textView = helper.getView(2131297518);
        // OR-ing in the flag keeps the paint flags already set and adds strike-through.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

        helper.setBackgroundRes(R.id.content2, bgRes)
                .setText(2131297513, item.getStr2() + mActivity.getString(R.string.sms_unit))
                .setText(2131297515, "RM  " + item.getStr3())
                .setText(2131297518, item.getStr4())
                .setTextColor(2131297513, mActivity.getResources().getColor(color1))
                .setTextColor(2131297515, mActivity.getResources().getColor(color2));
    }

    public void setPos(int pos) {
        this.pos = pos;
        // Rebinds every row, so both the previously selected tile and the new one redraw.
        notifyDataSetChanged();
    }
}
