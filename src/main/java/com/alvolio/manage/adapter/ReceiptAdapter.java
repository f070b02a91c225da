/*
 * Binds each ReceiptBean to an item_receipt_rv row, showing a name string looked up from the
 * item's order id. The text colour and check icon depend on the enable and select flags. A
 * disabled item always gets the 808080 text and the gray unchecked icon, whatever its select flag
 * says. An enabled item gets the 505050 text and a checked or unchecked icon that follows select.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.ReceiptBean;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class ReceiptAdapter extends BaseQuickAdapter<ReceiptBean, BaseViewHolder> {

    /**
     * Used in convert to load the string and color resources, so it must be non-null before the
     * first row is bound.
     */
    private Activity mActivity = null;

    public ReceiptAdapter(Activity activity, @Nullable List<ReceiptBean> data) {
        super(R.layout.item_receipt_rv, data);
        this.mActivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, ReceiptBean item) {
        int enableTxt;
        boolean enable = item.isEnable();
        if (enable) {
            enableTxt = R.color.color505050;
        } else {
            enableTxt = R.color.color808080;
        }

        int enableImg;
        if (enable) {
            boolean select = item.isSelect();
            if (select) {
                enableImg = R.mipmap.icon_normal_check_true;
            } else {
                enableImg = R.mipmap.icon_normal_check_false;
            }
        } else {
            enableImg = R.mipmap.icon_normal_check_false_gray;
        }

        // StringUtils.getReceiptRes maps the order id to a string resource id, and getString then
        // loads that text for the row.
        helper.setText(R.id.item_name, mActivity.getString(StringUtils.getReceiptRes(item.getOrder_id())))
                .setTextColor(R.id.item_name, mActivity.getResources().getColor(enableTxt))
                .setImageResource(R.id.item_img, enableImg);
    }
}
