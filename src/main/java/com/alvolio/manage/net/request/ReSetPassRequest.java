/*
 * Adds an account to the code, pwd and confirmPwd fields inherited from PassCodeRequest, which
 * callers fill through the inherited setters.
 */
package com.alvolio.manage.net.request;

/**
 * 重置密码
 */
public class ReSetPassRequest extends PassCodeRequest {
    private String account;

    public ReSetPassRequest(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
