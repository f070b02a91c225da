/*
 * Binds message rows with a title, a creation time and an unread marker that shows when checks is
 * "0". The message body is set but then hidden, and the whole row is registered for child clicks.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.BussinessMessageResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class BussinessMessageAdapter extends BaseQuickAdapter<BussinessMessageResponse.ListBean, BaseViewHolder> {
    private Activity mActivity = null;

    public BussinessMessageAdapter(Activity activity, @Nullable List<BussinessMessageResponse.ListBean> data) {
        super(R.layout.layout_item_message_item, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BussinessMessageResponse.ListBean item) {
        ImageView item_unread_tag = helper.getView(R.id.item_unread_tag);
        // INVISIBLE rather than GONE keeps the marker's space, so titles stay aligned whether or
        // not a row is unread.
        item_unread_tag.setVisibility(item.getChecks().equals("0") ? View.VISIBLE : View.INVISIBLE);
        helper.setText(R.id.item_check, StringUtils.getStringText(item.getTitle()));
        helper.setText(R.id.item_msg, StringUtils.getStringText(item.getMessage()));
        // The body text is still set before it is hidden, so making the view visible later shows
        // the current message.
        helper.setVisible(R.id.item_msg, false);

        String date = StringUtils.getStringText(item.getCreate_time());
        // A trailing ".0" is cut from the time string, so "10:15:30.0" becomes "10:15:30".
        // lastIndexOf finds that same trailing occurrence, so only the final ".0" is removed.
        helper.setText(R.id.item_time_tv, StringUtils.isNotEmpty(date) && date.endsWith(".0") ? date.substring(0, date.lastIndexOf(".0")) : date);

        helper.addOnClickListener(R.id.ll_item_msg);
    }
}
