package com.alvolio.manage.interfaces;

import com.alvolio.manage.helper.scanmenu.MenuInfo;

/**
 * Dialog result: cancel, or confirm with one edited MenuInfo entry.
 */
public interface CustomMenuItemDialogListener {
    void onClickCancel();
    void onClickSure(MenuInfo menuInfo);
}
