/*
 * Binds member consumption records into list rows showing the payment time, order number, total
 * amount, department and payment method. The list library calls convert once per row being shown,
 * and a tap on the row container is passed on through the adapter's child click listener, not
 * handled here.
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

public class MembersRecordListAdapter extends BaseQuickAdapter<MemberRecordListResponse.ContentBean, BaseViewHolder> {
    private Activity mActivity = null;


    public MembersRecordListAdapter(Activity activity, @Nullable List<MemberRecordListResponse.ContentBean> data) {
        super(R.layout.layout_item_members_record_list, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberRecordListResponse.ContentBean item) {
        // The time is reparsed from TRUE_TIME_FORMAT into DATE_FORMAT_LINE_DATE2. When pay_time is
        // empty, the view is cleared.
        if (StringUtils.isNotEmpty(item.getPay_time()))
            helper.setText(R.id.item_cons_time, TimeUtils.date2String(TimeUtils.string2Date(item.getPay_time(), TimeUtils.TRUE_TIME_FORMAT), TimeUtils.DATE_FORMAT_LINE_DATE2));
        else
            helper.setText(R.id.item_cons_time, "");
        // Builds the payment method label: the first type name, then the second with "、" between
        // them only when both are present. For example, "Cash" and "Card" give "Cash、Card", and
        // only "Card" gives "Card".
        StringBuilder payModeCode = new StringBuilder("");
        if (StringUtils.isNotEmpty(item.getPay_type_name()))
            payModeCode.append(item.getPay_type_name());
        if (StringUtils.isNotEmpty(item.getPay_type2_name())) {
            if (StringUtils.isNotEmpty(payModeCode.toString()))
                payModeCode.append("、");
            payModeCode.append(item.getPay_type2_name());
        }
        // Registering ll_item as a child click means the owning screen must handle the tap in its
        // item child click listener; this adapter holds no click logic of its own.
        helper.setText(R.id.item_order_num, StringUtils.getStringLine(item.getOrder_id_show()))
                .setText(R.id.item_cons_amount, StringUtils.formatMoneyNoPre(item.getTotal_price()))
                .setText(R.id.item_dep_id, StringUtils.getStringLine(item.getDep_name()))
                .setText(R.id.item_cons_mode, StringUtils.getStringLine(payModeCode.toString()))
                .addOnClickListener(R.id.ll_item);
    }
}
