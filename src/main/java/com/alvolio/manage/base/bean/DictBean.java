/*
 * Serializable id-name pair with a no-arg constructor for deserialization and a two-argument one
 * for building entries in code; id stays 0 when unset.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 字典项: 当前语言下的名称
 */
public class DictBean implements Serializable {
    private int id;
    private String name;

    public DictBean() {
    }

    public DictBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
