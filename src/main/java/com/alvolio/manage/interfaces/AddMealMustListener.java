/*
 * Meal dish callbacks: delete, count change and an edited text value, each given a position and an
 * InMealDishBean.
 */
package com.alvolio.manage.interfaces;

import com.alvolio.manage.base.bean.InMealDishBean;

public interface AddMealMustListener {
    void onClickDelItem(int position, InMealDishBean item);
    void onChangeNum(int position, InMealDishBean item, int num);
    void onEdit(int position, InMealDishBean item, String value);
}
