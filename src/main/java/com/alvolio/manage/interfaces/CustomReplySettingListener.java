/*
 * Dialog result: cancel, or confirm with a reply type code and its data string.
 */
package com.alvolio.manage.interfaces;

public interface CustomReplySettingListener {
    void onClickCancel();
    void onClickSure(int replyType, String data);
}
