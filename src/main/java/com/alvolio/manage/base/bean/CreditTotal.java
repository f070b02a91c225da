/*
 * Carries an order count and an order total as two text values. Neither field has a default, so
 * both read as null until set.
 */
package com.alvolio.manage.base.bean;

public class CreditTotal {

    private String order_count; //订单总数
    private String total_amount;//订单总额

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
