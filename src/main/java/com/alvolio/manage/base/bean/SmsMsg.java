/*
 * Switch item made of an int id, a title, a message and sts text.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 短信通知开关, sts 为 "1" 表示开启
 */
public class SmsMsg implements Serializable {
    private int id;
    private String title;
    private String msg;
    private String sts;

    /**
     * Empty constructor for deserialization; id is 0 and the strings are null until set.
     */
    public SmsMsg() {
    }

    /**
     * Builds a complete item in code; sts is passed as text, so it must match the exact string
     * that callers compare against.
     */
    public SmsMsg(int id, String title, String msg, String sts) {
        this.id = id;
        this.title = title;
        this.msg = msg;
        this.sts = sts;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getSts() {
        return sts;
    }

    public void setSts(String sts) {
        this.sts = sts;
    }
}
