/*
 * Dish selection callbacks: an item click with a view, a single check change, and a group check
 * change carrying a tag and the group's dish list.
 */
package com.alvolio.manage.interfaces;

import android.view.View;

import com.alvolio.manage.net.response.DishListResponse;

import java.util.List;

public interface OnSelectDishAdapterClickListener {
    void onItemClick(int position, DishListResponse.DishSimpleVOSBean itemInfo, View v);

    void onCheckedClick(int position, DishListResponse.DishSimpleVOSBean itemInfo, boolean isChecked);

    void onGroupCheckedClick(int tag, List<DishListResponse.DishSimpleVOSBean> DishInfo, boolean isChecked);
}
