/*
 * Describes one message category with its latest message, message type, unread count and time. The
 * one-argument constructor builds an entry that carries only a category and keeps the initial
 * values of the other fields.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 消息分类及其未读数与最新一条
 */
public class MsgFatherBean implements Serializable {
    /**
     * This field starts as null; the no-argument constructor leaves it so, while the other
     * constructor sets it.
     */
    private String msg_type_father;
    // empty, not null, on the placeholders MessageActivity adds for categories without messages
    private String msg_type = "";
    private String message = "";
    /**
     * A count stored as a String, so it must be parsed before any numeric use.
     */
    private String msg_count = "";
    private String create_time = "";

    public MsgFatherBean() {
    }

    public MsgFatherBean(String msg_type_father) {
        this.msg_type_father = msg_type_father;
    }

    public String getMsg_type_father() {
        return msg_type_father;
    }

    public void setMsg_type_father(String msg_type_father) {
        this.msg_type_father = msg_type_father;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg_count() {
        return msg_count;
    }

    public void setMsg_count(String msg_count) {
        this.msg_count = msg_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
