/*
 * Reports a change to a PointDishResponse checked state, with the calling view.
 */
package com.alvolio.manage.interfaces;

import android.view.View;

import com.alvolio.manage.net.response.PointDishResponse;

public interface OnChangeItemCheckedListener {
    void onChangeItem(View caller, PointDishResponse dishInfo, boolean isChecked);
}
