package com.alvolio.manage.interfaces;

/**
 * Dialog confirm callback carrying an email string and a checked flag.
 */
public interface CustomEamilDialogListener {
    void onClickSure(String email, boolean isChecked);
}
