/*
 * Dialog result: cancel, or confirm with an order mode and a timeout as ints.
 */
package com.alvolio.manage.interfaces;

public interface CustomOrderModeDialogListener {
    void onClickCancel();

    void onClickSure(int orderMode, int timeOut);
}
