/*
 * Reports a click on the item at a position, together with its view.
 */
package com.alvolio.manage.interfaces;

import android.view.View;

public interface MenuItemListener {
    void onClickItem(View caller, int position);
}
