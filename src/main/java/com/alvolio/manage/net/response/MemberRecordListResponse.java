/*
 * Holds a list of member consumption records plus a separate total count; the outer object owns
 * the list, and each ContentBean describes one order. The accessors only store and return values,
 * so nothing derives totalElements from the list or validates any field.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 会员消费记录
 */
public class MemberRecordListResponse implements Serializable {
    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through getContent, and a null list stays null.
     */
    private List<ContentBean> content;
    /**
     * Kept apart from content and never checked against content.size(); it also reads 0 on an
     * instance where it was never set.
     */
    private int totalElements;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    /**
     * One consumption or refund entry; its amounts and times are Strings, so any sum or comparison
     * must parse them first.
     */
    public static class ContentBean implements Serializable {
        private String order_id_show;
        private String pay_time;
        private String create_time;
        private String total_price;
        private String dep_name;
        /**
         * The only numeric field of the entry; it reads 0 when never set, so an unset status
         * cannot be told apart from a status of 0.
         */
        private int order_status;
        private String pay_type_name;
        private String pay_type2_name;
        /**
         * refund_price and refund_reason are independent Strings; no setter touches the other
         * field, so an entry may carry one without the other.
         */
        private String refund_price;
        private String refund_reason;

        public String getOrder_id_show() {
            return order_id_show;
        }

        public void setOrder_id_show(String order_id_show) {
            this.order_id_show = order_id_show;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getDep_name() {
            return dep_name;
        }

        public void setDep_name(String dep_name) {
            this.dep_name = dep_name;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getPay_type_name() {
            return pay_type_name;
        }

        public void setPay_type_name(String pay_type_name) {
            this.pay_type_name = pay_type_name;
        }

        public String getPay_type2_name() {
            return pay_type2_name;
        }

        public void setPay_type2_name(String pay_type2_name) {
            this.pay_type2_name = pay_type2_name;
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
    }
}
