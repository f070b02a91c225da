/*
 * Lists plain strings as shadowed cards, one text per row, with the whole card registered as the
 * click target.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class BlueToothListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity mActivity = null;

    public BlueToothListAdapter(Activity activity, @Nullable List<String> data) {
        super(R.layout.layout_item_blue_tooth_list, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        QMUILinearLayout qMUILinearLayout =
                helper.getView(R.id.container);
        qMUILinearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,
                QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        // Each string passes through StringUtils.getStringText before it reaches the text view.
        helper.setText(R.id.item_text, StringUtils.getStringText(item));

        // The container is registered rather than the text, so a tap anywhere on the card reaches
        // the host's child-click listener.
        helper.addOnClickListener(R.id.container);
    }
}
