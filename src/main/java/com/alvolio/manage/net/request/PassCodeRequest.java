/*
 * Base for requests that carry a verification code, a password and its confirmation;
 * ReSetPassRequest and RegistRequest each add one identifier on top.
 */
package com.alvolio.manage.net.request;

/**
 * 验证码与密码: 注册与重置密码共用
 */
public class PassCodeRequest extends BaseRequest {
    private String code;
    private String pwd;
    /**
     * Stored separately from pwd; this class never compares the two.
     */
    private String confirmPwd;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }
}
