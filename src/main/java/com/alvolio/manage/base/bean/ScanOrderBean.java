/*
 * Entry made of an int res, a title, a message and check text, all set at once by the only
 * constructor.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 扫码点餐功能入口
 */
public class ScanOrderBean implements Serializable {
    private int res;
    private String title;
    private String msg;
    /**
     * check is a String flag rather than a boolean, so callers compare it as text, and it is null
     * if null was passed in.
     */
    private String check;

    public ScanOrderBean(int res, String title, String msg, String check) {
        this.res = res;
        this.title = title;
        this.msg = msg;
        this.check = check;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }
}
