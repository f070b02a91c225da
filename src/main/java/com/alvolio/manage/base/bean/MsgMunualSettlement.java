/*
 * Serializable holder for the figures returned after a manual settlement and printed on the
 * front-desk handover slip. It carries the cash balance, income, difference, handed-in amount,
 * refunds, petty cash, the operator and the shift's revenue. All values are strings with plain
 * accessors, and no figure is derived from another here.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

public class MsgMunualSettlement implements Serializable {

//手动结算后返回的数据 MSG  打印前台交接单的数据
    private String cash_balance;//现金结余
    /**
     * Amounts are text as received; cash_price_spread is stored, not computed from the balance and
     * handed-in values.
     */
    private String cash_income;//现金收入
    private String cash_price_spread;//现金差额
    private String cash_real_balance;//手动上缴金额
    private String cash_refund;//现金退款
    /**
     * init_petty_cash and left_deal are separate fields, each held as given, with no check that
     * they match.
     */
    private String init_petty_cash;//设置默认备用金
    private String left_deal;//留备上班使用(默认备用金)
    /**
     * Only this string identifies the operator; no numeric id is kept alongside it.
     */
    private String operator;//操作人
    private String settlement_amount_cur;//当班营收

    public String getCash_balance() {
        return cash_balance;
    }

    public void setCash_balance(String cash_balance) {
        this.cash_balance = cash_balance;
    }

    public String getCash_income() {
        return cash_income;
    }

    public void setCash_income(String cash_income) {
        this.cash_income = cash_income;
    }

    public String getCash_price_spread() {
        return cash_price_spread;
    }

    public void setCash_price_spread(String cash_price_spread) {
        this.cash_price_spread = cash_price_spread;
    }

    public String getCash_real_balance() {
        return cash_real_balance;
    }

    public void setCash_real_balance(String cash_real_balance) {
        this.cash_real_balance = cash_real_balance;
    }

    public String getCash_refund() {
        return cash_refund;
    }

    public void setCash_refund(String cash_refund) {
        this.cash_refund = cash_refund;
    }

    public String getInit_petty_cash() {
        return init_petty_cash;
    }

    public void setInit_petty_cash(String init_petty_cash) {
        this.init_petty_cash = init_petty_cash;
    }

    public String getLeft_deal() {
        return left_deal;
    }

    public void setLeft_deal(String left_deal) {
        this.left_deal = left_deal;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getSettlement_amount_cur() {
        return settlement_amount_cur;
    }

    public void setSettlement_amount_cur(String settlement_amount_cur) {
        this.settlement_amount_cur = settlement_amount_cur;
    }
}
