/*
 * Generic event payload that pairs an int type with an optional object of type T; receivers tell
 * events apart by comparing the type value.
 */
package com.alvolio.manage.base.bean;

/**
 * EventBus 事件: type 为识别码, obj 为携带的数据(可为空)
 */
public class BaseEventbusBean<T> {

    private int type;
    private T obj;

    /**
     * Leaves obj null, so receivers must null-check getObj for events built this way.
     */
    public BaseEventbusBean(int type) {
        this.type = type;
    }

    public BaseEventbusBean(int type, T obj) {
        this.type = type;
        this.obj = obj;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }
}
