/*
 * Request keyed by account, the only value the constructor takes; pwd, verifyCode, ieme and
 * androidToken start null and are filled by setters only when a call needs them.
 */
package com.alvolio.manage.net.request;

/**
 * 登录/获取验证码
 */
public class LoginRequest extends BaseRequest {
    private String account;
    private String pwd;
    private String verifyCode;
    private String ieme;
    private String androidToken;

    /**
     * Any field not set later stays null when the request is built, so one object type can serve
     * calls that send only the account.
     */
    public LoginRequest(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getIeme() {
        return ieme;
    }

    public void setIeme(String ieme) {
        this.ieme = ieme;
    }

    public String getAndroidToken() {
        return androidToken;
    }

    public void setAndroidToken(String androidToken) {
        this.androidToken = androidToken;
    }
}
