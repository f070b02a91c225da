/*
 * Holds SMS recharge history: an overall amount and message count plus a list of ListBean entries,
 * each with a time, amount, payment name and message count.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 短信充值记录
 */
public class SmsRecharge implements Serializable {
    /**
     * all_amount and all_sms_count are set on their own and never computed from the list, so they
     * can differ from a sum over the entries.
     */
    private String all_amount;
    private String all_sms_count;
    private List<ListBean> list;

    public String getAll_amount() {
        return all_amount;
    }

    public void setAll_amount(String all_amount) {
        this.all_amount = all_amount;
    }

    public String getAll_sms_count() {
        return all_sms_count;
    }

    public void setAll_sms_count(String all_sms_count) {
        this.all_sms_count = all_sms_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Amounts and counts are Strings, so summing entries means parsing each one, and a field that
     * was never set reads null.
     */
    public static class ListBean implements Serializable {
        private String create_time;
        private String pay_amount;
        private String pay_name;
        private String sms_count;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getSms_count() {
            return sms_count;
        }

        public void setSms_count(String sms_count) {
            this.sms_count = sms_count;
        }
    }
}
