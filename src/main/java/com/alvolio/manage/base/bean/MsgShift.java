/*
 * Holds the figures of one cash shift handover as plain fields, each with a getter and a setter,
 * so it can be filled from keyed data and passed around as a Serializable value. Money amounts are
 * kept as the strings they arrive as, so callers must parse them before doing arithmetic. The ids
 * and the paid order count are ints.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * Field names keep the snake_case keys shown in the sample block below, and the accessor names
 * follow them. Reflection-based JSON binding can therefore match keys to properties such as
 * getCash_balance, and renaming a field or accessor changes which key it binds to.
 */
public class MsgShift implements Serializable {
    /**
     * cash_balance : 现金收支余额
     * cash_over_short : 现金营收
     * cash_refund_amount : 现金退款
     * cash_sales_amount : 现金销售总额
     * hand_over_id : 16
     * hand_over_name : null
     * init_petty_cash : 备用零钱
     * note : 交班备注
     * paid_orders_count : 已支付订单数
     * settled_cash : 结算现金
     * take_over_id : 17
     * take_over_name : null
     * total_sales_amount : 营收合计
     */
    
    private String cash_balance;
    /**
     * Each amount field is a String and starts as null, so a missing key leaves it null rather
     * than empty or zero. Callers that format or parse these values must check for null.
     */
    private String cash_over_short;
    private String cash_refund_amount;
    private String cash_sales_amount;
    /**
     * The ids and the count are primitive ints, so a missing value reads back as 0 and cannot be
     * told apart from a real 0.
     */
    private int hand_over_id;
    /**
     * The sample shows null for both the handover and takeover names, so display code must cope
     * with null here.
     */
    private String hand_over_name;
    private String init_petty_cash;
    private String note;
    private int paid_orders_count;
    private String settled_cash;
    private int take_over_id;
    private String take_over_name;
    private String total_sales_amount;
    
    public String getCash_balance() {
        return cash_balance;
    }
    
    public void setCash_balance(String cash_balance) {
        this.cash_balance = cash_balance;
    }
    
    public String getCash_over_short() {
        return cash_over_short;
    }
    
    public void setCash_over_short(String cash_over_short) {
        this.cash_over_short = cash_over_short;
    }
    
    public String getCash_refund_amount() {
        return cash_refund_amount;
    }
    
    public void setCash_refund_amount(String cash_refund_amount) {
        this.cash_refund_amount = cash_refund_amount;
    }
    
    public String getCash_sales_amount() {
        return cash_sales_amount;
    }
    
    public void setCash_sales_amount(String cash_sales_amount) {
        this.cash_sales_amount = cash_sales_amount;
    }
    
    public int getHand_over_id() {
        return hand_over_id;
    }
    
    public void setHand_over_id(int hand_over_id) {
        this.hand_over_id = hand_over_id;
    }
    
    public String getHand_over_name() {
        return hand_over_name;
    }
    
    public void setHand_over_name(String hand_over_name) {
        this.hand_over_name = hand_over_name;
    }
    
    public String getInit_petty_cash() {
        return init_petty_cash;
    }
    
    public void setInit_petty_cash(String init_petty_cash) {
        this.init_petty_cash = init_petty_cash;
    }
    
    public String getNote() {
        return note;
    }
    
    public void setNote(String note) {
        this.note = note;
    }
    
    public int getPaid_orders_count() {
        return paid_orders_count;
    }
    
    public void setPaid_orders_count(int paid_orders_count) {
        this.paid_orders_count = paid_orders_count;
    }
    
    public String getSettled_cash() {
        return settled_cash;
    }
    
    public void setSettled_cash(String settled_cash) {
        this.settled_cash = settled_cash;
    }
    
    public int getTake_over_id() {
        return take_over_id;
    }
    
    public void setTake_over_id(int take_over_id) {
        this.take_over_id = take_over_id;
    }
    
    public String getTake_over_name() {
        return take_over_name;
    }
    
    public void setTake_over_name(String take_over_name) {
        this.take_over_name = take_over_name;
    }
    
    public String getTotal_sales_amount() {
        return total_sales_amount;
    }
    
    public void setTotal_sales_amount(String total_sales_amount) {
        this.total_sales_amount = total_sales_amount;
    }
}
