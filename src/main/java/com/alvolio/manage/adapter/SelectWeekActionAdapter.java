/*
 * Binds a list of color resource ids as week tags. The id equal to R.color.color_calendar_black
 * marks a used entry, which shows a reset control and an outline-only tag. Any other id paints the
 * tag's stroke and fill in that color. Taps on the row and on the tag reach the host through the
 * base adapter's child clicks.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.widget.StateButton;

import java.util.List;

/**
 * 选择星期动作
 */
public class SelectWeekActionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    Context mContext;
    public SelectWeekActionAdapter(Context pContext, @Nullable List<Integer> data) {
        super(R.layout.item_select_week_action, data);
        mContext=pContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Integer item) {
        StateButton leftTag=(StateButton)helper.getView(R.id.left_tag);
        // The Integer is unboxed against the int constant, so this compares values, not
        // references.
        boolean usedFlag=item==R.color.color_calendar_black;

        helper.setVisible(R.id.item_reset,usedFlag);
        if (usedFlag){
            //说明已使用
            leftTag.setNormalStrokeColor(mContext.getResources().getColor(R.color.colorE7E3DB));
            leftTag.setNormalBackgroundColor(mContext.getResources().getColor(R.color.transparent));

        }else{
            // The item is passed straight to getColor, so every entry must be a color resource id.
            leftTag.setNormalStrokeColor(mContext.getResources().getColor(item));
            leftTag.setNormalBackgroundColor(mContext.getResources().getColor(item));
        }
        // Two click targets are registered so the host's child-click listener can tell a row tap
        // from a tag tap by view id.
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.left_tag);
    }

}
