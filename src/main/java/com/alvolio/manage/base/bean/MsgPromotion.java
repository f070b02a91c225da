/*
 * Two-string payload of type and name; type stays text, so callers compare it with string values,
 * and either field is null when absent.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 优惠活动生效/过期消息内容
 */
public class MsgPromotion implements Serializable {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
