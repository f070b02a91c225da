/*
 * Wraps a list of material rows, each a flat bean of String fields plus one boolean checked flag.
 * The fields cover identity, ownership, code and name, type, price, two units of measure, stock
 * limits, yield, status, current stock, and a from-store and a to-store quantity pair. The bean
 * only stores values. Every number arrives as text, so callers must parse before comparing or
 * summing, and a field that was never set reads as null.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 物料列表
 */
public class MaterailResponse implements Serializable {
    /**
     * Null until setList runs. getList returns this same list, so edits made through it change the
     * wrapper's contents.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * All fields but checked are Strings, so a missing value is null rather than 0. checked is a
     * primitive boolean and starts false.
     */
    public static class ListBean implements Serializable {
        /**
         * id, company_id, dep_id and user_id are all text ids, so equality checks need equals
         * rather than ==. A numeric id of 7 matches only the string "7", not "07".
         */
        private String id;
        private String company_id;
        private String dep_id;
        private String user_id;
        private String create_time;
        private String source_code;
        private String source_name;
        private String type_id;
        private String type_name;
        /**
         * The price is text, so code that multiplies it by a quantity must parse both values and
         * decide what to do when either is null or not a number.
         */
        private String source_price;
        /**
         * The base unit and the purchase unit each come as an id, a name and a num. Nothing here
         * converts between them, so any ratio between base_unit_num and purchase_unit_num is left
         * to the caller.
         */
        private String base_unit_id;
        private String base_unit_name;
        private String base_unit_num;
        private String purchase_unit_id;
        private String purchase_unit_name;
        private String purchase_unit_num;
        /**
         * check_type and status are opaque strings, and their possible values are not defined in
         * this bean.
         */
        private String check_type;
        /**
         * min_num and max_num are strings, so comparing them as text orders them lexically. For
         * example, "10".compareTo("9") is negative, placing 10 below 9, so parse them before any
         * range check.
         */
        private String min_num;
        private String max_num;
        private String yield;
        private String status;
        /**
         * stock_num and stock_amount are separate strings, and nothing here keeps stock_amount
         * consistent with stock_num times source_price.
         */
        private String stock_num;
        private String stock_amount;
        /**
         * The from-store and to-store pairs each hold a store id and a quantity. A row may fill
         * one pair, both or neither, and any unfilled field reads as null.
         */
        private String from_store_id;
        private String from_store_num;
        private String to_store_id;
        private String to_store_num;
        /**
         * Defaults to false. It is the only boolean and uses an isChecked getter, so bean-style
         * readers see a property named checked.
         */
        private boolean checked;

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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSource_code() {
            return source_code;
        }

        public void setSource_code(String source_code) {
            this.source_code = source_code;
        }

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getSource_price() {
            return source_price;
        }

        public void setSource_price(String source_price) {
            this.source_price = source_price;
        }

        public String getBase_unit_id() {
            return base_unit_id;
        }

        public void setBase_unit_id(String base_unit_id) {
            this.base_unit_id = base_unit_id;
        }

        public String getBase_unit_name() {
            return base_unit_name;
        }

        public void setBase_unit_name(String base_unit_name) {
            this.base_unit_name = base_unit_name;
        }

        public String getBase_unit_num() {
            return base_unit_num;
        }

        public void setBase_unit_num(String base_unit_num) {
            this.base_unit_num = base_unit_num;
        }

        public String getPurchase_unit_id() {
            return purchase_unit_id;
        }

        public void setPurchase_unit_id(String purchase_unit_id) {
            this.purchase_unit_id = purchase_unit_id;
        }

        public String getPurchase_unit_name() {
            return purchase_unit_name;
        }

        public void setPurchase_unit_name(String purchase_unit_name) {
            this.purchase_unit_name = purchase_unit_name;
        }

        public String getPurchase_unit_num() {
            return purchase_unit_num;
        }

        public void setPurchase_unit_num(String purchase_unit_num) {
            this.purchase_unit_num = purchase_unit_num;
        }

        public String getCheck_type() {
            return check_type;
        }

        public void setCheck_type(String check_type) {
            this.check_type = check_type;
        }

        public String getMin_num() {
            return min_num;
        }

        public void setMin_num(String min_num) {
            this.min_num = min_num;
        }

        public String getMax_num() {
            return max_num;
        }

        public void setMax_num(String max_num) {
            this.max_num = max_num;
        }

        public String getYield() {
            return yield;
        }

        public void setYield(String yield) {
            this.yield = yield;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStock_num() {
            return stock_num;
        }

        public void setStock_num(String stock_num) {
            this.stock_num = stock_num;
        }

        public String getStock_amount() {
            return stock_amount;
        }

        public void setStock_amount(String stock_amount) {
            this.stock_amount = stock_amount;
        }

        public String getFrom_store_id() {
            return from_store_id;
        }

        public void setFrom_store_id(String from_store_id) {
            this.from_store_id = from_store_id;
        }

        public String getFrom_store_num() {
            return from_store_num;
        }

        public void setFrom_store_num(String from_store_num) {
            this.from_store_num = from_store_num;
        }

        public String getTo_store_id() {
            return to_store_id;
        }

        public void setTo_store_id(String to_store_id) {
            this.to_store_id = to_store_id;
        }

        public String getTo_store_num() {
            return to_store_num;
        }

        public void setTo_store_num(String to_store_num) {
            this.to_store_num = to_store_num;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
