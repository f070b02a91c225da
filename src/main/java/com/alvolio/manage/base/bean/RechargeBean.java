/*
 * Holds a member top-up record as strings: amounts, payment method codes, times, point changes and
 * ids. The same class also carries a token, an operator name and the page_num and page_size ints.
 * Each field has a plain getter and setter with no parsing or checks.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 充值bean类
 */
public class RechargeBean implements Serializable {

    /**
     * token starts as null while operator starts as "", so a bean on which setToken was never
     * called carries a null token but an empty operator.
     */
    private String token;
    private String operator = "";

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The record fields below all default to null. Ids that are ints in other beans, such as
     * dep_id, are strings here.
     */
    private String id;
    private String company_id;
    private String dep_id;
    private String dep_name;
    private String member_phone;
    /**
     * In the pay_method comment further down, codes 34 to 37 line up with the PayType enum (Fave,
     * BigPay, AliPay, Wechat Pay), so PayType.getPayTypeName on the parsed number names them.
     * Codes 7 and 10 have no PayType constant and come back as "Others". The value is a String and
     * must be parsed to an int first.
     */
    private String record_type;
    /*	充值金额*/
    private String recharge_amount;
    /*充值时间*/
    private String recharge_time;
    /*支付方式，number
    34：FAVE，35：BigPay，36：支付宝，37：微信，7：后台支付，10：打款*/
    private String pay_method;
    /*支付方式2*/
    private String pay_method2;
    /* 支付金额*/
    private String pay_amount;
    /* 赠送金额*/
    private String return_amount;
    /* 赠送金额*/
    private String give_amount;
    /* 赠送积分*/
    private String give_score;
    /* 备注*/
    private String mark;
    /*累计充值金额*/
    private String recharge_consume;
    private String user_id;
    private String rec_sts;
    private String create_time;
    private String order_show_id;
    private String order_amount;
    private String score_consume;
    private String score_increase;

    /**
     * page_num and page_size are primitive ints, so an unset bean holds 0 for both, and fastjson
     * writes them out as 0 rather than omitting them.
     */
    private int page_num;
    private int page_size;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDep_id() {
        return dep_id;
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }

    public String getDep_name() {
        return dep_name;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    public String getRecord_type() {
        return record_type;
    }

    public void setRecord_type(String record_type) {
        this.record_type = record_type;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    /**
     * Amounts are stored verbatim with no parsing or validation, so any arithmetic on the
     * recharge, pay or give amounts needs parsing by the caller.
     */
    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getRecharge_time() {
        return recharge_time;
    }

    public void setRecharge_time(String recharge_time) {
        this.recharge_time = recharge_time;
    }

    public String getPay_method() {
        return pay_method;
    }

    /**
     * Takes the code as a string such as "36"; nothing here checks it against the listed codes.
     */
    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getPay_method2() {
        return pay_method2;
    }

    public void setPay_method2(String pay_method2) {
        this.pay_method2 = pay_method2;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    /**
     * return_amount and give_amount carry the same existing description but are separate fields,
     * each bound and read on its own.
     */
    public String getReturn_amount() {
        return return_amount;
    }

    public void setReturn_amount(String return_amount) {
        this.return_amount = return_amount;
    }

    public String getGive_amount() {
        return give_amount;
    }

    public void setGive_amount(String give_amount) {
        this.give_amount = give_amount;
    }

    public String getGive_score() {
        return give_score;
    }

    public void setGive_score(String give_score) {
        this.give_score = give_score;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getRecharge_consume() {
        return recharge_consume;
    }

    public void setRecharge_consume(String recharge_consume) {
        this.recharge_consume = recharge_consume;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_show_id() {
        return order_show_id;
    }

    public void setOrder_show_id(String order_show_id) {
        this.order_show_id = order_show_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getScore_consume() {
        return score_consume;
    }

    public void setScore_consume(String score_consume) {
        this.score_consume = score_consume;
    }

    public String getScore_increase() {
        return score_increase;
    }

    public void setScore_increase(String score_increase) {
        this.score_increase = score_increase;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
