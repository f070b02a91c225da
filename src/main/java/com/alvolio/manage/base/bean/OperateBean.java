/*
 * Pairs an int res with a name; the only constructor needs both, so an instance cannot be created
 * empty, though the setters can change either field later.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 功能入口或费率项: 资源id与文本
 */
public class OperateBean implements Serializable {
    private int res;
    private String name;

    public OperateBean(int res, String name) {
        this.res = res;
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
