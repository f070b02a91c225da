package com.alvolio.manage.interfaces;

/**
 * Dialog result: cancel, or confirm with the state of a check option.
 */
public interface CustomBtnDialogListener {
    void onClickCancel();
    void onClickSure(boolean isChecked);
}
