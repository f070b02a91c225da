/*
 * Lists member cards with phone, nickname and a level label, and sends taps on the edit icon to
 * the item child click listener. The tag value, set through fresh, picks which level field is
 * shown.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.MemberListResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class MembersCardListAdapter extends BaseQuickAdapter<MemberListResponse.ListBean, BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * 1 selects other_mem_level; any other value, including the initial 0, selects memlevelname.
     */
    private int tag = 0;

    public MembersCardListAdapter(Activity activity, @Nullable List<MemberListResponse.ListBean> data) {
        super(R.layout.layout_item_members_card_list, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListResponse.ListBean item) {

        String level = StringUtils.getStringText(item.getMemlevelname());
        if (tag == 1)
            level = StringUtils.getStringText(item.getOther_mem_level());

        helper
                .setText(R.id.item_member_num, StringUtils.getStringText(item.getPhone()))
                .setText(2131297211, StringUtils.getStringText(item.getNick_name()))
                .setText(R.id.tv_card_level, level)
                .addOnClickListener(R.id.item_edit);
    }


    /**
     * Stores the tag and rebinds every row so the level column switches at once.
     */
    public void fresh(int tag) {
        this.tag = tag;
        notifyDataSetChanged();
    }

}
