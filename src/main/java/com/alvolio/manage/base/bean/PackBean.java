/*
 * Subclass of SortBean that adds no fields; both constructors just delegate to it.
 */
package com.alvolio.manage.base.bean;

/**
 * 餐盒排序: 餐盒id与序号
 */
public class PackBean extends SortBean {

    public PackBean() {
    }

    public PackBean(int id, int sort) {
        super(id, sort);
    }
}
