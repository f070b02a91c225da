/*
 * Shows each delivery time slot as "start - end". Slots whose check flag is "1" get the F46F24
 * text colour and the selected background; all others get the 505050 colour and the unselected
 * background.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.TimeBean;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class DeliveryTimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {

    private Activity context;

    public DeliveryTimeAdapter(Activity context, @Nullable List<TimeBean> data) {
        super(R.layout.item_delivery_rv, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TimeBean item) {
        Boolean bleft=false;
        // Only the exact value "1" selects a slot; null, empty or any other value renders it
        // unselected.
        if (StringUtils.isNotEmpty(item.getCheck())&&item.getCheck().equals("1")) {
            bleft=true;
        }
        helper.setText(R.id.tv_item,item.getStart()+" - "+item.getEnd())
                .setTextColor(R.id.tv_item,bleft?context.getResources().getColor(R.color.colorF46F24):context.getResources().getColor(R.color.color505050))
                .setBackgroundRes(R.id.tv_item,bleft?R.drawable.bg_delivery_time_true:R.drawable.bg_delivery_time_false);
    }
}
