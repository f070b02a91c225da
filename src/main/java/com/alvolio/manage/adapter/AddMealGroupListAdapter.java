/*
 * Binds meal-group rows, each showing the group name, a checked state and a selection-count line.
 * When the group has dishes, the row also shows a nested list of them built with
 * SecondMealGroupAdapter. Taps on the edit button and on the whole row go to the adapter's
 * item-child click listener, and the adapter changes no data itself.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.InMealDishBean;
import com.alvolio.manage.net.response.MealGroupDishBean;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class AddMealGroupListAdapter extends BaseQuickAdapter<MealGroupDishBean, BaseViewHolder> {

    private Activity mActivity = null;

    public AddMealGroupListAdapter(Activity activity, @Nullable List<MealGroupDishBean> item_info_top_list) {
        super(R.layout.layout_item_add_meal_group_list, item_info_top_list);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MealGroupDishBean mx) {
        helper.setText(R.id.info_title, StringUtils.getStringText(mx.getGroup_name()));

        helper.setChecked(R.id.item_checked,mx.isChecked());

        RecyclerView recyclerView = helper.getView(R.id.item_recyclerview);
        helper.addOnClickListener(R.id.btn_edit);
        helper.addOnClickListener(R.id.ll_item);
        List<InMealDishBean> dishBeans = mx.getDishes();
        // Null and empty dish lists take the same path: the nested list is hidden and the count
        // line reads 0. With 3 dishes and a max count of 5, the format string receives 3 and 5.
        if (dishBeans != null && dishBeans.size() > 0) {
            helper.setText(R.id.item_select_type, String.format(mActivity.getString(R.string.select_group_meal_model), dishBeans.size(), mx.getMax_count()));
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            // A new nested adapter and layout manager are created on every bind, so a reused row
            // never keeps the previous group's dishes. Nested scrolling is switched off so the
            // outer list does the scrolling.
            SecondMealGroupAdapter secondMealGroupAdapter = new SecondMealGroupAdapter(mActivity, dishBeans);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(secondMealGroupAdapter);
        }else {
            recyclerView.setVisibility(View.GONE);
            helper.setText(R.id.item_select_type, String.format(mActivity.getString(R.string.select_group_meal_model), 0, mx.getMax_count()));
        }

    }
}
