/*
 * Dialog result: cancel, or confirm with a person count as an int.
 */
package com.alvolio.manage.interfaces;

public interface CustomPersonNumDialogListener {
    void onClickCancel();
    void onClickSure(int personNum);
}
