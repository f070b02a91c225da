package com.alvolio.manage.interfaces;

/**
 * Message dialog result: cancel or confirm, with no data passed.
 */
public interface CustomMsgDialogListener {
    void onClickCancel();
    void onClickSure();
}
