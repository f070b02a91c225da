/*
 * Wraps a list of CreditBean entries together with two summary values, an order count and a total
 * amount, both held as strings.
 */
package com.alvolio.manage.net.response;

import com.alvolio.manage.base.bean.CreditBean;

import java.io.Serializable;
import java.util.List;

/**
 * 挂账客户列表与合计
 */
public class CreditResponse implements Serializable {
    private List<CreditBean> list;
    /**
     * Kept as a String rather than an int, so a missing count reads as null and must be parsed
     * before any arithmetic.
     */
    private String order_count;
    private String total_amount;

    public List<CreditBean> getList() {
        return list;
    }

    public void setList(List<CreditBean> list) {
        this.list = list;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
