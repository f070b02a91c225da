/*
 * Carries a reply setting made of a dept_id, an auto_reply value, a reply_note and a token, each
 * read and written through its own plain accessor with no checks.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 回復設置
 */
public class ReplySettingResponse implements Serializable {
    private String auto_reply;
    /**
     * dept_id starts at 0 and the three String fields start as null; toString is not overridden,
     * so printing an instance gives the default Object form.
     */
    private int dept_id;
    private String reply_note;
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getDept_id() {
        return dept_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public String getReply_note() {
        return reply_note;
    }

    public void setReply_note(String reply_note) {
        this.reply_note = reply_note;
    }

    public String getAuto_reply() {
        return auto_reply;
    }

    public void setAuto_reply(String auto_reply) {
        this.auto_reply = auto_reply;
    }
}
