/*
 * Holds a list of cost cards. Each CoastBean describes one dish and spec with its cost figures,
 * auto deduction and store link switches, a note, two status values and a costdetail list. Each
 * CostdetailBean is one source item of that card, with the store it draws from, quantities, unit,
 * price, rate and amount. Every scalar at both levels is a String, ids and numbers included, so
 * any comparison or arithmetic needs parsing first. A CostdetailBean can be built empty for a
 * parser or in full with its 19-argument constructor, while its other three fields, sts and the
 * two house lists, are filled only by setters.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 成本卡列表
 */
public class CostCardResponse implements Serializable {
    /**
     * Stays null if the response carries no list, and getList then returns null rather than an
     * empty list, so callers check before iterating.
     */
    private List<CoastBean> list;

    public List<CoastBean> getList() {
        return list;
    }

    public void setList(List<CoastBean> list) {
        this.list = list;
    }

    /**
     * One card; Serializable so the outer list can go through Java serialization, which also
     * writes each CostdetailBean, a class that is itself Serializable.
     */
    public static class CoastBean implements Serializable {
        /**
         * Even id and dep_id are Strings here, so matching them against an int id needs
         * Integer.parseInt on this side or String.valueOf on the other.
         */
        private String id;
        private String dep_id;
        /**
         * Carried through unchanged; nothing in this class reads or checks it.
         */
        private String token;
        private String adt_name;
        private String dish_name;
        private String spec_name;
        private String dish_sts;
        /**
         * source_cost, amount_cost and other_cost are text, so adding them needs parsing: new
         * BigDecimal("3.20").add(new BigDecimal("1.05")) gives 4.25, while joining the Strings
         * with + would give "3.201.05".
         */
        private String source_cost;
        private String amount_cost;
        private String other_cost;
        /**
         * auto_deduction and connect_store are Strings, not booleans, so a switch is tested by
         * comparing its text, and each is null when the response omits it.
         */
        private String auto_deduction;
        private String connect_store;
        private String note;
        /**
         * status sits beside dish_sts as a separate field; setting one leaves the other unchanged.
         */
        private String status;
        /**
         * Null until set; the setter keeps the given list reference without copying it.
         */
        private List<CostdetailBean> costdetail;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDep_id() {
            return dep_id;
        }

        public void setDep_id(String dep_id) {
            this.dep_id = dep_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAdt_name() {
            return adt_name;
        }

        public void setAdt_name(String adt_name) {
            this.adt_name = adt_name;
        }

        public String getDish_name() {
            return dish_name;
        }

        public void setDish_name(String dish_name) {
            this.dish_name = dish_name;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public String getDish_sts() {
            return dish_sts;
        }

        public void setDish_sts(String dish_sts) {
            this.dish_sts = dish_sts;
        }

        public String getSource_cost() {
            return source_cost;
        }

        public void setSource_cost(String source_cost) {
            this.source_cost = source_cost;
        }

        public String getAmount_cost() {
            return amount_cost;
        }

        public void setAmount_cost(String amount_cost) {
            this.amount_cost = amount_cost;
        }

        public String getOther_cost() {
            return other_cost;
        }

        public void setOther_cost(String other_cost) {
            this.other_cost = other_cost;
        }

        public String getAuto_deduction() {
            return auto_deduction;
        }

        public void setAuto_deduction(String auto_deduction) {
            this.auto_deduction = auto_deduction;
        }

        public String getConnect_store() {
            return connect_store;
        }

        public void setConnect_store(String connect_store) {
            this.connect_store = connect_store;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<CostdetailBean> getCostdetail() {
            return costdetail;
        }

        public void setCostdetail(List<CostdetailBean> costdetail) {
            this.costdetail = costdetail;
        }

        /**
         * Serializable like CoastBean, since writing a card with Java serialization also writes
         * every entry of its costdetail list.
         */
        public static class CostdetailBean implements Serializable {
            /**
             * Every scalar field here defaults to null, ids and counts included, because each is a
             * String.
             */
            private String company_id;
            private String create_time;
            private String dep_id;
            private String dish_id;
            private String from_store_id;
            private String from_store_name;
            /**
             * general_num, real_num, real_rate and real_amount are kept as received text, so a
             * value such as "2.5" must be parsed before any multiplication or sum.
             */
            private String general_num;
            private String id;
            private String note;
            private String real_amount;
            private String real_num;
            private String real_rate;
            private String source_id;
            private String source_name;
            private String source_price;
            private String source_unit_id;
            private String source_unit_name;
            private String token;
            private String user_id;
            /**
             * sts is not a constructor argument, so an entry built with the 19-argument form has
             * sts null until setSts is called.
             */
            private String sts;
            /**
             * houseBeanList and houseStrList are also outside the constructor and start null;
             * setting one does not change the other.
             */
            private List<StorageResponse.StorageBean> houseBeanList;
            private List<String> houseStrList;

            /**
             * Lets a parser create an empty entry and then fill it through setters.
             */
            public CostdetailBean() {
            }

            /**
             * Takes 19 Strings in the same order as the fields from company_id to user_id, storing
             * each as given, null included. Since they all share one type, swapping two arguments,
             * say dep_id and dish_id, still compiles and stores each value in the other's field.
             */
            public CostdetailBean(String company_id, String create_time, String dep_id, String dish_id, String from_store_id, String from_store_name, String general_num, String id, String note, String real_amount, String real_num, String real_rate, String source_id, String source_name, String source_price, String source_unit_id, String source_unit_name, String token, String user_id) {
                this.company_id = company_id;
                this.create_time = create_time;
                this.dep_id = dep_id;
                this.dish_id = dish_id;
                this.from_store_id = from_store_id;
                this.from_store_name = from_store_name;
                this.general_num = general_num;
                this.id = id;
                this.note = note;
                this.real_amount = real_amount;
                this.real_num = real_num;
                this.real_rate = real_rate;
                this.source_id = source_id;
                this.source_name = source_name;
                this.source_price = source_price;
                this.source_unit_id = source_unit_id;
                this.source_unit_name = source_unit_name;
                this.token = token;
                this.user_id = user_id;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getDep_id() {
                return dep_id;
            }

            public void setDep_id(String dep_id) {
                this.dep_id = dep_id;
            }

            public String getDish_id() {
                return dish_id;
            }

            public void setDish_id(String dish_id) {
                this.dish_id = dish_id;
            }

            public String getFrom_store_id() {
                return from_store_id;
            }

            public void setFrom_store_id(String from_store_id) {
                this.from_store_id = from_store_id;
            }

            public String getFrom_store_name() {
                return from_store_name;
            }

            public void setFrom_store_name(String from_store_name) {
                this.from_store_name = from_store_name;
            }

            public String getGeneral_num() {
                return general_num;
            }

            public void setGeneral_num(String general_num) {
                this.general_num = general_num;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getReal_amount() {
                return real_amount;
            }

            public void setReal_amount(String real_amount) {
                this.real_amount = real_amount;
            }

            public String getReal_num() {
                return real_num;
            }

            public void setReal_num(String real_num) {
                this.real_num = real_num;
            }

            public String getReal_rate() {
                return real_rate;
            }

            public void setReal_rate(String real_rate) {
                this.real_rate = real_rate;
            }

            public String getSource_id() {
                return source_id;
            }

            public void setSource_id(String source_id) {
                this.source_id = source_id;
            }

            public String getSource_name() {
                return source_name;
            }

            public void setSource_name(String source_name) {
                this.source_name = source_name;
            }

            public String getSource_price() {
                return source_price;
            }

            public void setSource_price(String source_price) {
                this.source_price = source_price;
            }

            public String getSource_unit_id() {
                return source_unit_id;
            }

            public void setSource_unit_id(String source_unit_id) {
                this.source_unit_id = source_unit_id;
            }

            public String getSource_unit_name() {
                return source_unit_name;
            }

            public void setSource_unit_name(String source_unit_name) {
                this.source_unit_name = source_unit_name;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getSts() {
                return sts;
            }

            public void setSts(String sts) {
                this.sts = sts;
            }

            /**
             * Returns the stored reference itself, so changes made through it show up in this
             * entry.
             */
            public List<StorageResponse.StorageBean> getHouseBeanList() {
                return houseBeanList;
            }

            public void setHouseBeanList(List<StorageResponse.StorageBean> houseBeanList) {
                this.houseBeanList = houseBeanList;
            }

            public List<String> getHouseStrList() {
                return houseStrList;
            }

            public void setHouseStrList(List<String> houseStrList) {
                this.houseStrList = houseStrList;
            }
        }
    }
}
