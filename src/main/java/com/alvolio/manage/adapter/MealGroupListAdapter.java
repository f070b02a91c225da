/*
 * Binds meal groups as cards with a shadow, a name, a checked state and a line built from the
 * group's dish count and max_count. Groups with dishes get a nested SecondMealGroupAdapter, so
 * each bind builds a new inner list. Delete, check and row taps go to the adapter's item child
 * click listener.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.InMealDishBean;
import com.alvolio.manage.interfaces.QMLayoutConstance;
import com.alvolio.manage.net.response.MealGroupDishBean;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class MealGroupListAdapter extends BaseQuickAdapter<MealGroupDishBean, BaseViewHolder> {

    private Activity mActivity = null;

    public MealGroupListAdapter(Activity activity, @Nullable List<MealGroupDishBean> data) {
        super(R.layout.layout_item_meal_group_list, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MealGroupDishBean item) {
        // The layout with this numeric id gets the shared radius, elevation and shadow alpha from
        // QMLayoutConstance.
        QMUILinearLayout shadowLl = helper.getView(2131297148);
        shadowLl.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, QMLayoutConstance.mShadowAlpha);

        helper
                .setText(R.id.tv_name, StringUtils.getStringText(item.getGroup_name()))
                .setChecked(R.id.item_checked, item.isChecked());

        RecyclerView secondRecyclerView = helper.getView(R.id.item_recyclerview);
        // These ids reach the item child click listener, which receives the view and position.
        helper.addOnClickListener(R.id.item_del);
        helper.addOnClickListener(R.id.item_checked);
        helper.addOnClickListener(R.id.ll_item);

        List<InMealDishBean> dishes = item.getDishes();
        if (dishes != null && dishes.size() > 0) {
            //必选品项组
            String modelGroup = String.format(mActivity.getString(R.string.select_group_meal_model), dishes.size(), item.getMax_count());
            helper.setText(R.id.item_select_type, modelGroup);
            secondRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            SecondMealGroupAdapter adapter = new SecondMealGroupAdapter(mActivity, dishes);
            secondRecyclerView.setLayoutManager(layoutManager);
            // Nested scrolling is off so the outer list handles the scroll.
            secondRecyclerView.setNestedScrollingEnabled(false);
            secondRecyclerView.setAdapter(adapter);
        } else {
            secondRecyclerView.setVisibility(View.GONE);
            //品项组
            String typeStr = String.format(mActivity.getString(R.string.select_group_meal_model), 0, item.getMax_count());
            helper.setText(R.id.item_select_type, typeStr);
        }
    }
}
