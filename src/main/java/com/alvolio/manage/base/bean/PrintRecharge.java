/*
 * Serializable set of nine strings describing one recharge: shop name, recharge, pay and bonus
 * amounts, bonus score, phone, operator, pay method and time. Only the default constructor exists,
 * so every field starts null and is filled by setters or a deserializer. Because every amount is
 * text, the class does not check that pay_amount, recharge_amount and give_amount agree; any total
 * must be computed by the caller after parsing.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 会员充值小票内容
 */
public class PrintRecharge implements Serializable {
    private String dep_name;
    private String give_amount;
    private String give_score;
    private String member_phone;
    private String operator;
    private String pay_amount;
    private String pay_method;
    private String recharge_amount;
    /**
     * recharge_time is preformatted text and is not parsed as a date here.
     */
    private String recharge_time;

    public String getDep_name() {
        return dep_name;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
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

    public String getMember_phone() {
        return member_phone;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getRecharge_time() {
        return recharge_time;
    }

    public void setRecharge_time(String recharge_time) {
        this.recharge_time = recharge_time;
    }
}
