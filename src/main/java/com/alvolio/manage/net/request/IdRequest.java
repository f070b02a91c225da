/*
 * Request carrying one int id, set by the only constructor and replaceable through the setter.
 */
package com.alvolio.manage.net.request;

/**
 * 按id请求
 */
public class IdRequest extends BaseRequest {
    private int id;

    public IdRequest(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
