/*
 * Binds material rows for a picker in one of two modes fixed at construction. Income selection
 * shows the purchase unit and source price. The other mode shows the base unit, stock quantity and
 * stock amount. Taps on the check icon go through the base adapter's child-click mechanism rather
 * than a listener field.
 */
package com.alvolio.manage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.MaterailResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class SelectMaterailAdapter extends BaseQuickAdapter<MaterailResponse.ListBean, BaseViewHolder> {
    Context mContext;
    /**
     * The default is always overwritten by the constructor argument.
     */
    boolean isInComeSelect=true;
    public SelectMaterailAdapter(Context pContext, @Nullable List<MaterailResponse.ListBean> data, boolean pIsInComeSelect) {
        super(R.layout.item_select_materail_rv, data);
        mContext=pContext;
        isInComeSelect=pIsInComeSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MaterailResponse.ListBean item) {
        // The icon mirrors item.isChecked(); toggling it is left to the host's child-click handler
        // for item_check.
        helper.setImageResource(R.id.item_check,item.isChecked()?R.mipmap.icon_normal_check_true:R.mipmap.icon_normal_check_false)
                .setText(2131297515, StringUtils.getStringText(item.getSource_name()))
                .setText(R.id.item_num,StringUtils.getStringText(isInComeSelect?item.getPurchase_unit_name():item.getBase_unit_name()))
                .setText(R.id.item_type,StringUtils.getStringText(item.getType_name()))
                .setText(2131297523,StringUtils.formatMoneyThree(isInComeSelect?item.getSource_price():item.getStock_num()));

        if(isInComeSelect){
            // In income mode the stock column is hidden and also cleared, so a recycled row shows
            // no leftover amount.
            helper.setVisible(R.id.item_num_stock,false);
            helper.setText(R.id.item_num_stock,"");
        }else{
            helper.setVisible(R.id.item_num_stock,true);
            helper.setText(R.id.item_num_stock,StringUtils.formatMoneyThree(item.getStock_amount()));
        }

        helper.addOnClickListener(R.id.item_check);
    }

}
