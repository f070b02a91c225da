/*
 * Serializable pair of a mail address and a default flag, both strings, so the flag is compared as
 * text rather than as a boolean.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 默认邮箱, isdefault 为 "1" 表示默认
 */
public class DefaultEmail implements Serializable {
    private String mail;
    private String isdefault;

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }
}
