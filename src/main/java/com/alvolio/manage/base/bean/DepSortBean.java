/*
 * Pairs a dep_id with a sort_id as a serializable value. The no-argument constructor leaves both
 * at 0, and toString returns fastjson's JSON built from the two getters, so both always appear in
 * the output.
 */
package com.alvolio.manage.base.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class DepSortBean implements Serializable {

    private int dep_id;
    private int sort_id;

    public DepSortBean() {
    }

    public DepSortBean(int dep_id, int sort_id) {
        this.dep_id = dep_id;
        this.sort_id = sort_id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
