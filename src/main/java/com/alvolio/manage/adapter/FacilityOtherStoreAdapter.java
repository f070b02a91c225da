/*
 * Lists other stores by department name, one row each. The row container is registered as a child
 * click target, so the host screen receives taps through its item-child-click listener and can
 * look up the tapped store by position.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.OtherStoreBean;

import java.util.List;

/**
 * 其他门店列表
 */
public class FacilityOtherStoreAdapter extends BaseQuickAdapter<OtherStoreBean, BaseViewHolder> {

    private Activity mActivity = null;

    public FacilityOtherStoreAdapter(Activity mActivity, @Nullable List<OtherStoreBean> data) {
        super(R.layout.item_facility_other_store_rv, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherStoreBean item) {
        helper.setText(R.id.tv_title, item.getDept_name())
                .addOnClickListener(R.id.ll_item);
    }
}
