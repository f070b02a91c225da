/*
 * Plain serializable holder for one text value, read and written through a getter and setter pair.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 电话区号, msg 为区号文本
 */
public class AreaCode implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
