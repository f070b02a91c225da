/*
 * Note entry made of an int type and content text.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 备注项; type 为 1 时是系统项
 */
public class NoteItemBean implements Serializable {
    private int type;
    private String content;

    public NoteItemBean() {
    }

    /**
     * type starts at 0, so the entry is not type 1 unless setType is called.
     */
    public NoteItemBean(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
