/*
 * Fills each shift handover row with the shift time, the names of the staff handing over and
 * taking over, and the cash over/short amount formatted as money without a prefix. Taps on the
 * whole row go to the adapter's item-child click listener.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.ShiftInfoResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

// 交班列表
public class ShiftAdapter extends BaseQuickAdapter<ShiftInfoResponse, BaseViewHolder> {

    private Activity mActivity = null;

    public ShiftAdapter(Activity activity, @Nullable List<ShiftInfoResponse> data) {
        super(R.layout.layout_item_shift, data);
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShiftInfoResponse item) {
        helper.addOnClickListener(R.id.ll_item);

        String shiftTime = item.getShift_time();
        // An empty time still writes an empty string, so a recycled row never keeps the time of
        // the item it showed before.
        if (StringUtils.isNotEmpty(shiftTime)) {
            helper.setText(2131297531, shiftTime);
        } else {
            helper.setText(2131297531, "");
        }
        helper.setText(R.id.item_person1, StringUtils.getStringText(item.getHand_over_name()));
        helper.setText(R.id.item_person2, StringUtils.getStringText(item.getTake_over_name()));
        helper.setText(R.id.item_money, StringUtils.formatMoneyNoPre(item.getCash_over_short()));
    }
}
