/*
 * Serializable holder for one recharge-bonus tier: a recharge amount, a bonus ratio and bonus
 * points, with plain getters and setters.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

public class MemberRatioGive implements Serializable {

    /**
     * All three values are strings; no numeric parsing or range check happens here, so callers
     * convert them.
     */
    private String recharge_amount;
    private String give_ratio;
    private String give_integral;

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getGive_ratio() {
        return give_ratio;
    }

    public void setGive_ratio(String give_ratio) {
        this.give_ratio = give_ratio;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(String give_integral) {
        this.give_integral = give_integral;
    }
}
