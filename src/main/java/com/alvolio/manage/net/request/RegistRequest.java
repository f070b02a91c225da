/*
 * Adds a phone to the inherited code and password fields; the constructor sets only phone.
 */
package com.alvolio.manage.net.request;

/**
 * 注册
 */
public class RegistRequest extends PassCodeRequest {
    private String phone;

    public RegistRequest(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
