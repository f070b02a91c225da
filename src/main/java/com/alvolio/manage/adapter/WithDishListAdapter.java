/*
 * Lists WithDishBean rows as a title plus a ready-made price string, with btn_del registered as a
 * child-click target.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.WithDishBean;

import java.util.List;

public class WithDishListAdapter extends BaseQuickAdapter<WithDishBean, BaseViewHolder> {

    private Activity mActivity = null;
    private boolean isDetail = false;

    public WithDishListAdapter(Activity activity, @Nullable List<WithDishBean> data) {
        super(R.layout.item_with_dish_list, data);
        mActivity = activity;
    }

    public WithDishListAdapter(Activity activity, boolean flag, @Nullable List<WithDishBean> data) {
        // Passing true selects item_with_dish_list_detail; false selects the same
        // item_with_dish_list layout as the two-argument constructor. convert looks up item_name,
        // item_price and btn_del in whichever layout was chosen.
        super(flag ? R.layout.item_with_dish_list_detail : R.layout.item_with_dish_list, data);
        mActivity = activity;
        isDetail = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDishBean item) {
        helper.setText(R.id.item_name, item.getTitle());
        helper.setText(R.id.item_price, item.getPrice());

        helper.addOnClickListener(R.id.btn_del);
    }
}
