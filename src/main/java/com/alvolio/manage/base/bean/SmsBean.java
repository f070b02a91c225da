/*
 * Record of content, creation time and send count, all strings, with only the default constructor.
 * send_count is text, so summing counts across records means parsing each value and handling null.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 短信发送记录
 */
public class SmsBean implements Serializable {
    private String content;
    private String create_time;
    private String send_count;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSend_count() {
        return send_count;
    }

    public void setSend_count(String send_count) {
        this.send_count = send_count;
    }
}
