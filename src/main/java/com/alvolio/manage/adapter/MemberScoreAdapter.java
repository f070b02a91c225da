/*
 * Shows one score record per row with order id, time, shop, consumed and gained score, and a note
 * derived from the mark. The time comes from recharge_time, or from create_time when that is
 * empty.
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

public class MemberScoreAdapter extends BaseQuickAdapter<MemberBalance.BalanceBean, BaseViewHolder> {
    private Activity mActivity = null;


    public MemberScoreAdapter(Activity activity, @Nullable List<MemberBalance.BalanceBean> data) {
        super(R.layout.item_member_score_rv, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBalance.BalanceBean item) {
        String time = item.getRecharge_time();
        // Both time fields are later formatted by TimeUtils.dateHm.
        if (StringUtils.isEmpty(time)) {
            time = StringUtils.getStringText(item.getCreate_time());
        }
        // Consumed and gained scores go to the views with these numeric ids, each passed through
        // getStringZero.
        helper
                .setText(R.id.item_order, StringUtils.getStringLine(item.getOrder_show_id()))
                .setText(R.id.item_time, TimeUtils.dateHm(time))
                .setText(R.id.item_shop, item.getDep_name())
                .setText(2131297523, StringUtils.getStringZero(item.getScore_consume()))
                .setText(2131297525, StringUtils.getStringZero(item.getScore_increase()))
                .setText(R.id.item_score_remark, StringUtils.getNote(mActivity, item.getMark()));

    }
}
