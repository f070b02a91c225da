/*
 * The same delete and count-change callbacks as AddMealDishListener, typed to InMealDishBean.
 */
package com.alvolio.manage.interfaces;

import com.alvolio.manage.base.bean.InMealDishBean;

public interface AddMealDishListener2 {
    void onClickDelItem(int position, InMealDishBean item);
    void onChangeNum(int position, InMealDishBean item, int num);
}
