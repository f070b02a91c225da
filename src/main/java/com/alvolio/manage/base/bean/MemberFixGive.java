/*
 * Three string amounts describing one fixed recharge-bonus rule, with only the default
 * constructor, so instances are filled by setters or a deserializer. Amounts are never parsed
 * here, so "100" and "100.00" count as different values when compared as text.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 充值固定赠送: 充值金额, 赠送金额, 赠送积分
 */
public class MemberFixGive implements Serializable {
    private String recharge_amount;
    private String give_amount;
    private String give_integral;

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getGive_amount() {
        return give_amount;
    }

    public void setGive_amount(String give_amount) {
        this.give_amount = give_amount;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(String give_integral) {
        this.give_integral = give_integral;
    }
}
