/*
 * Wraps the MsgChildBean entries of one category and returns the stored list reference unchanged.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 某类消息列表
 */
public class MsgListResponse implements Serializable {
    private List<MsgChildBean> list;

    public List<MsgChildBean> getList() {
        return list;
    }

    public void setList(List<MsgChildBean> list) {
        this.list = list;
    }
}
