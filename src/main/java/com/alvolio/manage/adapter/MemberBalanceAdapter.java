/*
 * Shows one balance record per row with order id, time, shop, a signed amount and a note derived
 * from the mark. Records marked "CONSUME" show "-" with the order amount, while any other mark
 * shows "+" with the recharge amount.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.MemberBalance;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;

import java.util.List;

public class MemberBalanceAdapter extends BaseQuickAdapter<MemberBalance.BalanceBean, BaseViewHolder> {
    private Activity mActivity = null;

    public MemberBalanceAdapter(Activity activity, @Nullable List<MemberBalance.BalanceBean> data) {
        super(R.layout.item_member_balance_rv, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBalance.BalanceBean item) {
        String monery = StringUtils.formatMoneyNoPre(item.getRecharge_amount());
        String sign = "+";
        // Only an exact "CONSUME" mark flips the sign and switches the amount to the order amount.
        if (StringUtils.getStringText(item.getMark()).equals("CONSUME")) {
            sign = "-";
            monery = StringUtils.formatMoneyNoPre(item.getOrder_amount());
        }
        // The signed amount and the note go to the views with these numeric ids.
        helper
                .setText(R.id.item_order, StringUtils.getStringLine(item.getOrder_show_id()))
                .setText(R.id.item_time, TimeUtils.dateHm(item.getCreate_time()))
                .setText(R.id.item_shop, item.getDep_name())
                .setText(2131297523, sign + monery)
                .setText(2131297525, StringUtils.getNote(mActivity, item.getMark()));
    }
}
