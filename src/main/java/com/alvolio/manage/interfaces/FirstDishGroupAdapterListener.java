/*
 * Dish group click callback, given the clicked View, two DishGroupResponse objects and the
 * position.
 */
package com.alvolio.manage.interfaces;

import android.view.View;

import com.alvolio.manage.net.response.DishGroupResponse;

public interface FirstDishGroupAdapterListener {
    void onClickItem(View caller, DishGroupResponse dishInfo, DishGroupResponse itemInfo, int position);
}
