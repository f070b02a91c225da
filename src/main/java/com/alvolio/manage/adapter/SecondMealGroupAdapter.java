/*
 * Shows dishes inside a meal in a draggable list, each titled by dish name, with the spec name
 * joined by a dash when present, and a price formatted by StringUtils.formatMoneyNoPre.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.InMealDishBean;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class SecondMealGroupAdapter extends  BaseItemDraggableAdapter<InMealDishBean, BaseViewHolder> {

    private Activity mActivity = null;
    //是否编辑
    private boolean misEdit = false;


    public SecondMealGroupAdapter(Activity mActivity, @Nullable List<InMealDishBean> data) {
        super(R.layout.item_second_meal_group, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, InMealDishBean item) {

        String dishName = StringUtils.getStringText(item.getDish_name());
        String specName = StringUtils.getStringText(item.getSpec_name());

        // E.g. dish "Rice" and spec "Large" give "Rice-Large"; an empty spec leaves just "Rice".
        if (StringUtils.isNotEmpty(specName))
            helper.setText(R.id.item_title,dishName+"-"+specName);
        else
            helper.setText(R.id.item_title, dishName);

        helper.setText(R.id.item_price,StringUtils.formatMoneyNoPre(item.getDish_price()));
    }
}
