/*
 * Binds member consumption records, one row each. A row shows the creation time, dep name, total
 * price, the payment type names, and a refund remark built from the order status.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.MemberRecordListResponse;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;

import java.util.List;

public class RecordConsumeAdapter extends BaseQuickAdapter<MemberRecordListResponse.ContentBean, BaseViewHolder> {

    private Activity mActivity = null;

    public RecordConsumeAdapter(Activity activity, @Nullable List<MemberRecordListResponse.ContentBean> data) {
        super(R.layout.item_record_consume_rv, data);
        this.mActivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, MemberRecordListResponse.ContentBean item) {

        // Joins up to two payment type names. When both exist, the second goes on a new line after
        // "+", so "A" and "B" become "A\n+B". When only the second exists, it is shown alone.
        StringBuilder payType = new StringBuilder("");
        if (StringUtils.isNotEmpty(item.getPay_type_name())) {
            payType.append(item.getPay_type_name());
        }
        if (StringUtils.isNotEmpty(item.getPay_type2_name())) {
            if (StringUtils.isNotEmpty(payType.toString())) {
                payType.append("\n+");
            }
            payType.append(item.getPay_type2_name());
        }
        // Order status 3 shows the refund mark and refund price on one line and the refund reason
        // on the next. Any other status shows "--".
        StringBuilder orderStatus = new StringBuilder("");
        if (item.getOrder_status() == 3) {
            orderStatus.append(mActivity.getString(R.string.mark_refund));
            orderStatus.append(" " + StringUtils.formatMoneyNoPre(item.getRefund_price()));
            orderStatus.append("\n");
            orderStatus.append(StringUtils.getStringText(item.getRefund_reason()));
        } else {
            orderStatus.append("--");
        }
        // The consume_state view receives the creation time as formatted by TimeUtils.dateHm.
        helper.setText(R.id.consume_state, TimeUtils.dateHm(item.getCreate_time()))
                .setText(R.id.consume_man, StringUtils.getStringText(item.getDep_name()))
                .setText(R.id.consume_amount, StringUtils.formatMoneyNoPre(item.getTotal_price()))
                .setText(R.id.consume_type, StringUtils.getStringText(payType.toString()))
                .setText(R.id.consume_remark, orderStatus.toString());
    }

    private int getItemPosition(MemberRecordListResponse.ContentBean item) {
        if (item != null && mData != null && !mData.isEmpty())
            return mData.indexOf(item);
        return -1;
    }

}
