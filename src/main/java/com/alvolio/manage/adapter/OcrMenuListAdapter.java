/*
 * Lists dishes with their names and prices, plus a tips marker when a dish's count is above zero.
 * Four views are registered as child click targets: the minus icon, the name, the price and the
 * whole row. The owning screen tells them apart by view id.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.helper.scanmenu.MenuInfo;

import java.util.List;

public class OcrMenuListAdapter extends BaseQuickAdapter<MenuInfo, BaseViewHolder> {
    private Activity mActivity = null;


    public OcrMenuListAdapter(Activity activity, @Nullable List<MenuInfo> data) {
        super(R.layout.layout_item_ocr_menu_list, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuInfo item) {
        helper.setText(R.id.item_name, item.getDishname());
        helper.setText(R.id.item_price, item.getPrice1());
        // A count of 0 or less hides the marker.
        helper.setVisible(R.id.item_tips,item.getCount()>0);
        helper.addOnClickListener(R.id.iv_jian);
        helper.addOnClickListener(R.id.item_name);
        helper.addOnClickListener(R.id.item_price);
        helper.addOnClickListener(R.id.menu_item);
    }
}
