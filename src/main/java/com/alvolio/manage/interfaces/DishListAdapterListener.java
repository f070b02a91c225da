package com.alvolio.manage.interfaces;

import android.view.View;

import com.alvolio.manage.net.response.DishListResponse;

/**
 * Dish list callbacks: item clicks carry the group data, group index, dish and position; check
 * clicks carry the same without the group index.
 */
public interface DishListAdapterListener {
    void onClickItem(View caller, DishListResponse dishInfo, int groupIndex, DishListResponse.DishSimpleVOSBean itemInfo, int position);

    void onCheckedClick(View caller, DishListResponse dishInfo, DishListResponse.DishSimpleVOSBean itemInfo, int position);
}
