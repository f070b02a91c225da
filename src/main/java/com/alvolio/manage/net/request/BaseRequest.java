package com.alvolio.manage.net.request;

import com.alvolio.manage.util.SPUtil;

/**
 * 请求体基类: token 随请求体发送
 * The constructor fills the token, so a plain new BaseRequest() can be sent as it is.
 */
public class BaseRequest {
    private String token;

    public BaseRequest() {
        setToken();
    }

    public void setToken() {
        this.token = SPUtil.getToken();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
