/*
 * Lists shift labels in the grid that SchemeAdapter builds for each row, tinting each label's tag
 * with the color CalendarColorUtils gives for the row's position.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.util.CalendarColorUtils;
import com.alvolio.manage.widget.StateButton;

import java.util.List;

public class SchemeItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity mActivity = null;

    public SchemeItemAdapter(Activity context, @Nullable List<String> data) {
        super(R.layout.layout_item_scheme_item, data);
        this.mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        StateButton left_tag = helper.getView(R.id.left_tag);
        // The position picks a color resource, resolved to a color value through the activity's
        // resources; position n matches popup color n in SchemeAdapter.
        left_tag.setNormalBackgroundColor(mActivity.getResources().getColor(CalendarColorUtils.getCalendarColor(helper.getAdapterPosition())));
        helper.setText(R.id.item_title, item);
    }
}
