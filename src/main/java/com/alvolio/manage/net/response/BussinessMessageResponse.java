/*
 * Wraps a list of business messages; each ListBean has an int id, a business type, title, message
 * text, a checks value and a creation time, all but the id as Strings.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 业务消息列表
 */
public class BussinessMessageResponse implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static and Serializable, so a parser can create entries without an outer instance and Java
     * serialization of the response can write every one of them.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String business_type;
        private String title;
        private String message;
        /**
         * A String, not a boolean, so its state is read by comparing text, and it is null when the
         * response omits it.
         */
        private String checks;
        /**
         * Kept as the text received; no date parsing happens in this class.
         */
        private String create_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getChecks() {
            return checks;
        }

        public void setChecks(String checks) {
            this.checks = checks;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
