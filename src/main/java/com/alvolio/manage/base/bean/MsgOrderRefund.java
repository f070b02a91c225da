/*
 * Serializable holder for one refund: display order number, operator id and name, refunded amount,
 * reason and reason id, time, and the order's paid and original totals. Values only pass through
 * plain getters and setters.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

public class MsgOrderRefund implements Serializable {

    private String order_id_show;      //流水号
    /**
     * The operator id is an int while refund_reason_id is a string, so the two ids differ in type.
     */
    private int refund_people_id;    //操作员序号
    private String refund_people_name;   //操作员名称
    private String refund_price;    //退款金额
    private String refund_reason;   //退款原因
    private String refund_reason_id;   //退款ID
    /**
     * refund_price, should_pay and total_price are independent strings; nothing here checks that
     * the refund stays within the paid amount.
     */
    private String refund_time;    //退款时间
    private String should_pay;    //订单实付金额
    private String total_price;    //订单原金额

    public String getOrder_id_show() {
        return order_id_show;
    }

    public void setOrder_id_show(String order_id_show) {
        this.order_id_show = order_id_show;
    }

    public int getRefund_people_id() {
        return refund_people_id;
    }

    public void setRefund_people_id(int refund_people_id) {
        this.refund_people_id = refund_people_id;
    }

    public String getRefund_people_name() {
        return refund_people_name;
    }

    public void setRefund_people_name(String refund_people_name) {
        this.refund_people_name = refund_people_name;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getRefund_reason_id() {
        return refund_reason_id;
    }

    public void setRefund_reason_id(String refund_reason_id) {
        this.refund_reason_id = refund_reason_id;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getShould_pay() {
        return should_pay;
    }

    public void setShould_pay(String should_pay) {
        this.should_pay = should_pay;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

}
