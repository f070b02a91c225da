/*
 * Holds a list of credit-account transaction rows as plain serializable beans. The outer object
 * only wraps the list, and each RecordBean carries one row's fields as strings through matched
 * getter and setter pairs. Nothing is computed or checked here, so any parsing of times or amounts
 * happens in the caller.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 挂账记录
 */
public class CreditRecord implements Serializable {
    /**
     * Stays null until setList is called. getList hands back this same list reference, so callers
     * must null-check it before iterating, and any change they make to it shows up in this object.
     */
    private List<RecordBean> list;

    public List<RecordBean> getList() {
        return list;
    }

    public void setList(List<RecordBean> list) {
        this.list = list;
    }

    /**
     * Every field is a String, including the three amounts, so a figure such as transaction_amount
     * minus credit_amount needs explicit parsing. An absent value reads as null, not zero.
     */
    public static class RecordBean implements Serializable {
        private String transaction_time;
        private String transaction_num;
        private String transaction_amount;
        private String credit_amount;
        private String discount_amount;
        private String pay_type;
        private String info_type;
        private String operator_name;

        public String getTransaction_time() {
            return transaction_time;
        }

        public void setTransaction_time(String transaction_time) {
            this.transaction_time = transaction_time;
        }

        public String getTransaction_num() {
            return transaction_num;
        }

        public void setTransaction_num(String transaction_num) {
            this.transaction_num = transaction_num;
        }

        public String getTransaction_amount() {
            return transaction_amount;
        }

        public void setTransaction_amount(String transaction_amount) {
            this.transaction_amount = transaction_amount;
        }

        public String getCredit_amount() {
            return credit_amount;
        }

        public void setCredit_amount(String credit_amount) {
            this.credit_amount = credit_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getInfo_type() {
            return info_type;
        }

        public void setInfo_type(String info_type) {
            this.info_type = info_type;
        }

        public String getOperator_name() {
            return operator_name;
        }

        public void setOperator_name(String operator_name) {
            this.operator_name = operator_name;
        }
    }
}
