/*
 * Requests deletion of one WithDishBean at a list position.
 */
package com.alvolio.manage.interfaces;

import com.alvolio.manage.base.bean.WithDishBean;

public interface LevelDishListener {
    void onClickDelItem(int position, WithDishBean dishBean);
}
