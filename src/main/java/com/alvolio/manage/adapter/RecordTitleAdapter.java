/*
 * Shows the display order id of each member record in an item_record_title_rv row, passed through
 * StringUtils.getStringLine. It takes the same ContentBean list type as RecordConsumeAdapter.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.MemberRecordListResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class RecordTitleAdapter extends BaseQuickAdapter<MemberRecordListResponse.ContentBean, BaseViewHolder> {

    private Activity mActivity = null;

    public RecordTitleAdapter(Activity activity, @Nullable List<MemberRecordListResponse.ContentBean> data) {
        super(R.layout.item_record_title_rv, data);
        this.mActivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, MemberRecordListResponse.ContentBean item) {
        helper.setText(R.id.item_num, StringUtils.getStringLine(item.getOrder_id_show()));
    }

    private int getItemPosition(MemberRecordListResponse.ContentBean item) {
        if (item != null && mData != null && !mData.isEmpty())
            return mData.indexOf(item);
        return -1;
    }
}
