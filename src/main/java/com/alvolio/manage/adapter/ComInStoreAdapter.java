/*
 * Binds each stock-in record to the shared item_com_rv row: record id, bill-type label, store name
 * and in-time date, plus action buttons chosen by status. The label comes from typeList, which the
 * constructor builds from an id -1 entry followed by the dictionary stored under
 * KEY_DICT_INCOME_SELECT.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.DictBean;
import com.alvolio.manage.net.response.InstoreResponse;
import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ComInStoreAdapter extends BaseQuickAdapter<InstoreResponse.ListBean, BaseViewHolder> {
    Context mContext;

    int tag = 0;
    private List<DictBean> typeList = new ArrayList();

    public ComInStoreAdapter(Context context, int tag, @Nullable List<InstoreResponse.ListBean> data) {
        super(R.layout.item_com_rv, data);
        mContext = context;
        this.tag = tag;

        // The id -1 entry always comes first; when the stored dictionary is null or empty, it is
        // the only entry.
        typeList.add(new DictBean(-1, mContext.getString(R.string.tag_type_1)));
        List<DictBean> list = SPUtil.getDictByKey("KEY_DICT_INCOME_SELECT");
        if (list != null && list.size() > 0) {
            typeList.addAll(list);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final InstoreResponse.ListBean item) {
        // Status "0" shows look and email and hides delete and copy; any other status does the
        // reverse. Clicks are registered on all five views regardless of visibility. bill_type
        // goes through Integer.valueOf, so a non-integer string makes the bind throw
        // NumberFormatException.
        helper.setText(R.id.item_top, StringUtils.getStringText(item.getRec_id()))
                .setText(R.id.item_center_top, SPUtil.getDictValue(Integer.valueOf(item.getBill_type()), typeList))
                .setText(R.id.item_center, StringUtils.getStringText(item.getStore_name()))
                .setText(R.id.item_bot, TimeUtils.shortDate2DateLine(item.getIn_time()))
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
