/*
 * Serializable holder for a cancelled order: amount due, display order number, the withdrawing
 * operator's id and name, the reason and the time. It has plain getters and setters.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

public class MsgOrderCancel implements Serializable {

    /**
     * should_pay is text, so any arithmetic on it needs parsing by the caller.
     */
    private String should_pay;
    private String order_id_show;
    /**
     * The operator id is an int that defaults to 0 when unset, while the name beside it stays
     * null.
     */
    private int withdraw_operator_id;
    private String withdraw_operator_name;
    private String withdraw_reason;
    /**
     * The time is a plain string and is not parsed or checked here.
     */
    private String withdraw_time;

    public String getOrder_id_show() {
        return order_id_show;
    }

    public void setOrder_id_show(String order_id_show) {
        this.order_id_show = order_id_show;
    }

    public String getShould_pay() {
        return should_pay;
    }

    public void setShould_pay(String should_pay) {
        this.should_pay = should_pay;
    }

    public int getWithdraw_operator_id() {
        return withdraw_operator_id;
    }

    public void setWithdraw_operator_id(int withdraw_operator_id) {
        this.withdraw_operator_id = withdraw_operator_id;
    }

    public String getWithdraw_operator_name() {
        return withdraw_operator_name;
    }

    public void setWithdraw_operator_name(String withdraw_operator_name) {
        this.withdraw_operator_name = withdraw_operator_name;
    }

    public String getWithdraw_reason() {
        return withdraw_reason;
    }

    public void setWithdraw_reason(String withdraw_reason) {
        this.withdraw_reason = withdraw_reason;
    }

    public String getWithdraw_time() {
        return withdraw_time;
    }

    public void setWithdraw_time(String withdraw_time) {
        this.withdraw_time = withdraw_time;
    }
}
