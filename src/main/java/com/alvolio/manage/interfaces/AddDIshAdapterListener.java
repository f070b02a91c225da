/*
 * Dish list callbacks: click or delete an item by URL and position, add, and name entry at a
 * position.
 */
package com.alvolio.manage.interfaces;

import android.view.View;

public interface AddDIshAdapterListener {
    void onClickItem(View view, String url, int position);
    void onClickDel(View view, String url, int position);
    void onClickAdd(View view);
    void onClickAddName(View view, String value, int position);
}
