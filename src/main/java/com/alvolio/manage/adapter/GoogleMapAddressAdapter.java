/*
 * Lists Google Places results, showing each place's name and address with a divider under every
 * row but the last. The row container is registered as a child click target, so the host screen
 * can react to the chosen place.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.libraries.places.api.model.Place;
import com.alvolio.manage.R;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

/**
 * 谷歌地图地址列表Adapter
 */
public class GoogleMapAddressAdapter extends BaseQuickAdapter<Place, BaseViewHolder> {

    private Activity mActivity = null;

    public GoogleMapAddressAdapter(Activity mActivity, @Nullable List<Place> data) {
        super(R.layout.layout_item_address_list, data);

        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Place item) {
        helper.setText(R.id.item_name, StringUtils.getStringText(item.getName()));
        helper.setText(R.id.item_address, StringUtils.getStringText(item.getAddress()));
        // With four places, rows 0 to 2 show the line and row 3 hides it.
        helper.setVisible(R.id.item_bottom_line, helper.getAdapterPosition() < mData.size() - 1);
        helper.addOnClickListener(R.id.ll_item);
    }
}
