/*
 * Binds each stock-move record to the shared item_com_rv row: record id, then the source store and
 * destination store names in the two centre lines, then the move date. Unlike the other record
 * adapters it uses no type dictionary, so no field here needs parsing.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.MovestoreResponse;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;

import java.util.List;

public class ComMoveStoreAdapter extends BaseQuickAdapter<MovestoreResponse.ListBean, BaseViewHolder> {
    Context mContext;

    int tag = 0;

    public ComMoveStoreAdapter(Context context, int tag, @Nullable List<MovestoreResponse.ListBean> data) {
        super(R.layout.item_com_rv, data);
        mContext = context;
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MovestoreResponse.ListBean item) {
        // Status "0" shows look and email and hides delete and copy; any other status does the
        // reverse. Clicks are registered on all five views whether they are visible or not, and
        // handling is left to the adapter's child click listener.
        helper.setText(R.id.item_top, StringUtils.getStringText(item.getRec_id()))
                .setText(R.id.item_center_top, StringUtils.getStringText(item.getFrom_store_name()))
               .setText(R.id.item_center, StringUtils.getStringText(item.getTo_store_name()))
                .setText(R.id.item_bot, TimeUtils.shortDate2DateLine(item.getMove_time()))
                .setVisible(R.id.item_look, item.getSts().equals("0"))
                .setVisible(R.id.item_email, item.getSts().equals("0"))
                .setVisible(R.id.item_dele, !item.getSts().equals("0"))
                .setVisible(R.id.item_cope, !item.getSts().equals("0"))
                .addOnClickListener(R.id.item_look)
                .addOnClickListener(R.id.item_email)
                .addOnClickListener(R.id.item_dele)
                .addOnClickListener(R.id.item_cope)
                .addOnClickListener(R.id.ll_item);
    }
}
