/*
 * Generic page holder: total counts every record while list holds only the current page, so the
 * list can be shorter than total, for example 5 entries on the last page when total is 45 and
 * pages hold 20.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据: total 为总条数, list 为当前页
 */
public class PageObj<T> implements Serializable {

    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
