/*
 * Reports a click on one MenuItemBean.MenuItem together with the calling view.
 */
package com.alvolio.manage.interfaces;

import android.view.View;

import com.alvolio.manage.base.bean.MenuItemBean;

public interface MenuItemAdapterListener {
    void onClickItem(View caller, MenuItemBean.MenuItem itemInfo);
}
