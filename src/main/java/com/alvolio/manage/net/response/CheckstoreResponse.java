/*
 * Lists stock-count records. Each ListBean extends StoreBillBean and adds a check type and time, a
 * store id and name, inbound and outbound record values, and a list of CheckStoreDetail lines.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 盘点单列表
 */
public class CheckstoreResponse implements Serializable {
    /**
     * Null when the response has no list, and getList returns that null rather than an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declares no interface of its own, so whether entries can go through Java serialization with
     * the outer Serializable class depends on StoreBillBean.
     */
    public static class ListBean extends StoreBillBean {
        private String check_type;
        private String check_time;
        /**
         * store_id is a String, so comparing it with an int id needs a conversion, such as
         * String.valueOf(5) giving "5".
         */
        private String store_id;
        private String store_name;
        private String in_store_rec;
        private String out_store_rec;
        /**
         * Camel-case, unlike the snake_case fields beside it, so a name-based JSON parser fills
         * this list only from a key spelled checkDetails.
         */
        private List<CheckStoreDetail> checkDetails;

        public String getCheck_type() {
            return check_type;
        }

        public void setCheck_type(String check_type) {
            this.check_type = check_type;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getIn_store_rec() {
            return in_store_rec;
        }

        public void setIn_store_rec(String in_store_rec) {
            this.in_store_rec = in_store_rec;
        }

        public String getOut_store_rec() {
            return out_store_rec;
        }

        public void setOut_store_rec(String out_store_rec) {
            this.out_store_rec = out_store_rec;
        }

        public List<CheckStoreDetail> getCheckDetails() {
            return checkDetails;
        }

        public void setCheckDetails(List<CheckStoreDetail> checkDetails) {
            this.checkDetails = checkDetails;
        }
    }
}
