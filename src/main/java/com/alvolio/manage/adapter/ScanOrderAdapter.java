/*
 * Shows scan-order entries in rounded, shadowed cards. Each card shows the title, message and
 * image resource taken from its ScanOrderBean.
 */
package com.alvolio.manage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.ScanOrderBean;
import com.alvolio.manage.interfaces.QMLayoutConstance;

import java.util.List;

/**
 * 扫码点单-rv适配器
 */
public class ScanOrderAdapter extends BaseQuickAdapter<ScanOrderBean, BaseViewHolder> {

    public ScanOrderAdapter(@Nullable List<ScanOrderBean> data) {
        super(R.layout.item_scan_order_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanOrderBean item) {
        // Radius and shadow come from the shared QMLayoutConstance values and are applied on every
        // bind, so recycled cards keep the same look.
        QMUILinearLayout qmuiLinearLayout = helper.getView(R.id.layout_recharge);
        qmuiLinearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        // item_hide is hidden on every row, whatever the bean holds.
        helper.setText(R.id.item_name, item.getTitle())
                .setText(R.id.item_num, item.getMsg())
                .setVisible(R.id.item_hide, false)
                .setImageResource(R.id.item_img, item.getRes());
    }
}
