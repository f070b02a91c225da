/*
 * Binds the left-hand list of staff level groups. The selected group is drawn with a visible
 * arrow, the home color and bold text; the others get a hidden arrow, gray text and normal weight.
 * Selection is read from each group's isSelected flag, and taps on the row go to the item-child
 * click listener. The adapter never changes the flags itself, so a new selection shows only after
 * the data is updated and rebound.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.StaffLevelGroup;

import java.util.List;

public class BaseLevelLeftAdapter extends BaseQuickAdapter<StaffLevelGroup, BaseViewHolder> {

    private Activity mActivity = null;

    public BaseLevelLeftAdapter(Activity activity, @Nullable List<StaffLevelGroup> staffLevelGroups) {
        super(R.layout.layout_item_base_level_left, staffLevelGroups);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffLevelGroup mx) {

        final TextView itemInfo = helper.getView(R.id.info_title);
        ImageView arrowIv = helper.getView(R.id.item_right_arrow);
        helper.setText(R.id.info_title,mx.getRole_classify());
        final boolean isChecked = mx.isSelected();
        // INVISIBLE keeps the arrow's space so the titles stay aligned whether or not a row is
        // selected.
        arrowIv.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        helper.setTextColor(R.id.info_title,isChecked?mActivity.getResources().getColor(R.color.colorhome):mActivity.getResources().getColor(R.color.color505050));
        itemInfo.setTypeface(isChecked ?   Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL) );
        helper.addOnClickListener(R.id.ll_item);
    }
}
