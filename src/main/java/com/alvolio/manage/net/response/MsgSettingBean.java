/*
 * Holds one manage_message_set string, read and written as is, null until set.
 */
package com.alvolio.manage.net.response;

public class MsgSettingBean {
    private String manage_message_set;

    public String getManage_message_set() {
        return manage_message_set;
    }

    public void setManage_message_set(String manage_message_set) {
        this.manage_message_set = manage_message_set;
    }
}
