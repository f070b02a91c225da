package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 接口返回的统一包装: code 为 1 表示成功, 否则 msg 为提示信息
 * token is only filled by the login, register and code replies.
 */
public class BaseObj<T> implements Serializable {

    private int code;
    private String msg;
    private T data;
    private String token;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
