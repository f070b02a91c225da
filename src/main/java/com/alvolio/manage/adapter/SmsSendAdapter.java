/*
 * Lists sent SMS messages with their content, creation time and send count. The time view is
 * visible only while isSmsType is "1". setIsSmsType changes that mode and redraws all rows.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.SmsBean;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;

import java.util.List;

// 短信发送
public class SmsSendAdapter extends BaseQuickAdapter<SmsBean, BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * Must not be null, because convert calls equals on it for every row.
     */
    private String isSmsType = "0"; // 为 "1" 时显示时间

    public SmsSendAdapter(Activity activity, @Nullable List<SmsBean> data, String isSmsType) {
        super(R.layout.item_sms_send_rv, data);
        mActivity = activity;
        this.isSmsType = isSmsType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SmsBean item) {
        // The send count is joined with "" before getStringZero, so a numeric count is turned into
        // its text form first.
        helper.setText(2131297515, StringUtils.getStringText(item.getContent()))
                .setText(2131297518, TimeUtils.date2Hm(item.getCreate_time()))
                .setVisible(2131297518, isSmsType.equals("1"))
                .setText(2131297521, StringUtils.getStringZero(item.getSend_count() + ""));
    }

    public void setIsSmsType(String isSmsType) {
        this.isSmsType = isSmsType;
        notifyDataSetChanged();
    }
}
