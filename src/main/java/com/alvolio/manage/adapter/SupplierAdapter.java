/*
 * Builds supplier cards with a rounded, shadowed background. Each card shows the short name, code,
 * phone, address, a status label, and a settlement-method label. The status and settlement strings
 * are chosen from coded fields, while the other fields pass through StringUtils.getStringText.
 * Taps on the card and its delete area reach the host through the child-click callback.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.response.SupplierResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class SupplierAdapter extends BaseQuickAdapter<SupplierResponse.ListBean, BaseViewHolder> {

    Activity mActivity;
    public SupplierAdapter(Activity mActivity, @Nullable List<SupplierResponse.ListBean> data) {
        super(R.layout.item_supplier_rv, data);
        this.mActivity=mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierResponse.ListBean item) {

        QMUILinearLayout staff_Layout = helper.getView(R.id.item_root_layout);
        staff_Layout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        TextView statusTv = helper.getView(R.id.item_status);
        String status;
        // Only a status of exactly "0" means in use, giving the start_use label with the view
        // enabled; empty, null, or any other code gives stop_use with the view disabled, so
        // styling can follow the enabled state.
        if(StringUtils.isNotEmpty(item.getStatus())&&item.getStatus().equals("0")){
            status = mActivity.getString(R.string.start_use);
            statusTv.setEnabled(true);
        }else{
            status = mActivity.getString(R.string.stop_use);
            statusTv.setEnabled(false);
        }

        // The default is cash on delivery, so an empty method or a code other than "1", "2" or "3"
        // still shows that label; e.g. "2" gives day_account and "9" stays cash_on_delivery.
        String style = mActivity.getString(R.string.cash_on_delivery);

        if(StringUtils.isNotEmpty(item.getSettle_method())){
            switch (item.getSettle_method()){
                case "1":
                    style =mActivity.getString(R.string.cash_on_delivery);
                    break;
                case "2":
                    style =mActivity.getString(R.string.day_account);
                    break;
                case "3":
                    style =mActivity.getString(R.string.month_account);
                    break;
            }

        }

        // The code is put into the supplier_code_rv format string, and the address is appended to
        // the address label. All other text passes through getStringText before display.
        helper.setText(R.id.item_name, StringUtils.getStringText(item.getSupplier_brief_name()))
                .setText(R.id.item_code,String.format(mActivity.getString(R.string.supplier_code_rv), StringUtils.getStringText(item.getSupplier_code())))
                .setText(R.id.item_status,status)
                .setText(R.id.item_style,style)
                .setText(R.id.item_phone,StringUtils.getStringText(item.getPhone()))
                .setText(R.id.item_address, mActivity.getString(R.string.address)+ StringUtils.getStringText(item.getAddress()))
                .addOnClickListener(R.id.item_swipe_layout)
                .addOnClickListener(R.id.item_delete_layout);

    }
}
