/*
 * Meal dish callbacks for deleting an item and for changing its count, by list position.
 */
package com.alvolio.manage.interfaces;

import com.alvolio.manage.net.response.DishListResponse;

public interface AddMealDishListener {
    void onClickDelItem(int position, DishListResponse.DishSimpleVOSBean item);
    void onChangeNum(int position, DishListResponse.DishSimpleVOSBean item, int num);
}
