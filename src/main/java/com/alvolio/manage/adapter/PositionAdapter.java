/*
 * Binds draggable position rows. Each row shows position_name, takes its selected state from the
 * item's isSeleted flag, and has the row view registered as a clickable child. When the adapter is
 * built with qr equal to 1, rows whose takeOutPos is "1" are hidden instead.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.PositionResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class PositionAdapter extends BaseItemDraggableAdapter<PositionResponse, BaseViewHolder> {

    private Activity mActivity = null;

    /**
     * 1 turns on the take-out filter in convert; any other value shows every row.
     */
    private int showQR = 0;

    public PositionAdapter(Activity activity, @Nullable List<PositionResponse> data, int qr) {
        super(R.layout.item_position_list, data);
        this.mActivity = activity;
        this.showQR = qr;
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionResponse item) {
        // 筛选扫码: a take-out position's row is hidden
        if (showQR == 1 && StringUtils.isNotEmpty(item.getTakeOutPos()) && item.getTakeOutPos().equals("1")) {
            // The hidden row still counts as an item, so the positions of the other rows are
            // unchanged.
            helper.getView(R.id.ll_category_item).setVisibility(View.GONE);
            return;
        }
        // Set back to visible because a recycled view may have been hidden by an earlier take-out
        // row.
        helper.getView(R.id.ll_category_item).setVisibility(View.VISIBLE);

        helper.setText(R.id.po_name, StringUtils.getStringText(item.getPosition_name()));

        LinearLayout linearLayout = helper.getView(R.id.ll_category_item);
        linearLayout.setSelected(item.isSeleted());

        helper.addOnClickListener(R.id.ll_category_item);
    }
}
