/*
 * Binds each material row with its name, purchase unit, type and price, plus a status button. A
 * status of "0" labels the button with start_use and enables it; any other status labels it with
 * stop_use and disables it. Only taps on the delete view are passed to the adapter's child click
 * listener.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.MaterailResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

/**
 * 物料列表
 */
public class MaterailAdapter extends BaseQuickAdapter<MaterailResponse.ListBean, BaseViewHolder> {
    Context mContext;

    public MaterailAdapter(Context context, @Nullable List<MaterailResponse.ListBean> data) {
        super(R.layout.item_materail_rv, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterailResponse.ListBean item) {

        String string;

        //归档 status,0 代表正常
        String statusStr = item.getStatus();
        if ( statusStr.equals("0")) {
            string = mContext.getString(R.string.start_use);  //启用
            helper.getView(R.id.item_Bt).setEnabled(true);

        } else {
            string = mContext.getString(R.string.stop_use);
            helper.getView(R.id.item_Bt).setEnabled(false);

        }

        helper.setText(2131297515, StringUtils.getStringText(item.getSource_name()))
                .setText(R.id.item_price, StringUtils.getStringText(item.getPurchase_unit_name()))
                .setText(R.id.item_growing_txt, StringUtils.getStringText(item.getType_name()))
                .setText(R.id.item_sale_tarte, StringUtils.formatMoneyThree(item.getSource_price()))
                .setText(R.id.item_Bt, string)
                .addOnClickListener(R.id.item_Del);
    }

}
