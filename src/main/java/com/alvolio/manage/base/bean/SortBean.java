/*
 * Int id and sort pair that PackBean extends; with the no-arg constructor both stay 0, so an unset
 * sort ties with a real sort of 0.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 排序: id与序号
 */
public class SortBean implements Serializable {
    private int id;
    private int sort;

    public SortBean() {
    }

    public SortBean(int id, int sort) {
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
