/*
 * Lists SMS recharge records. Each row shows the creation time formatted by TimeUtils.date2Hm, the
 * payment name, the paid amount formatted as money without a prefix, and the number of messages
 * bought.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.SmsRecharge;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;

import java.util.List;

// 短信充值记录
public class SmsRecordAdapter extends BaseQuickAdapter<SmsRecharge.ListBean, BaseViewHolder> {

    private Activity mActivity = null;

    public SmsRecordAdapter(Activity activity, @Nullable List<SmsRecharge.ListBean> data) {
        super(R.layout.item_sms_recharge_record_rv, data);
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SmsRecharge.ListBean item) {
        // All four views are rewritten on every bind, with text passed through getStringText, so a
        // recycled row never shows values from an earlier record.
        helper.setText(2131297515, TimeUtils.date2Hm(item.getCreate_time()))
                .setText(2131297518, StringUtils.getStringText(item.getPay_name()))
                .setText(2131297521, StringUtils.formatMoneyNoPre(item.getPay_amount()))
                .setText(2131297523, StringUtils.getStringText(item.getSms_count()));
    }
}
