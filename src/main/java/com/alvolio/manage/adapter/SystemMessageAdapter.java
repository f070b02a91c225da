/*
 * Fills system message rows with title, content, and creation time. A visible marker is shown for
 * unread entries, and taps on the row body are reported through the child-click callback. As in
 * other list rows, a trailing ".0" is cut from the time.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.SystemMessageResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

//系统消息
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageResponse.ListBean, BaseViewHolder> {

    private Activity mActivity = null;

    public SystemMessageAdapter(Activity activity, @Nullable List<SystemMessageResponse.ListBean> data) {
        super(R.layout.layout_item_message_item, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemMessageResponse.ListBean item) {

        ImageView unreadTag = holder.getView(R.id.item_unread_tag);
        // A flag of "0" marks the message unread and shows the marker; otherwise the marker is
        // INVISIBLE, keeping its space so the row layout does not shift.
        unreadTag.setVisibility(item.getFlag().equals("0") ? View.VISIBLE:View.INVISIBLE);

        //标题
        holder.setText(R.id.item_staff_name, StringUtils.getStringText(item.getPush_title()));

        //内容
        holder.setText(R.id.item_msg,StringUtils.getStringText(item.getPush_content()));

        //时间
        String time = StringUtils.getStringText(item.getCreate_time());
        // Only a non-empty time that ends in ".0" is trimmed, e.g. "08:00:00.0" becomes
        // "08:00:00".
        if(StringUtils.isNotEmpty(time)){
            if(time.endsWith(".0")){
                time = time.substring(0,time.lastIndexOf(".0"));
            }
        }
        holder.setText(R.id.item_staff_code,time);

        holder.addOnClickListener(R.id.ll_item_msg);

    }
}
