package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 餐盒排序: 餐盒id与序号
 */
public class PackBean implements Serializable {
    private int id;
    private int sort;

    public PackBean() {
    }

    public PackBean(int id, int sort) {
        this.id = id;
        this.sort = sort;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
