/*
 * Models one message within a category, with its type, text, time, link and a nested DetailPOBean
 * that holds a start and end time and a detail string. The outer bean and DetailPOBean are plain
 * holders: nothing here parses inform_detail or checks start_time against end_time.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 某类消息下的一条消息; detailPO.inform_detail 为该类型的 JSON 内容
 */
public class MsgChildBean implements Serializable {
    /**
     * The int id reads 0 when never set, while the String fields read null.
     */
    private int id;
    private String msg_type;
    private String business_type;
    private String checks;
    private String content;
    private String create_time;
    private String message;
    private String url;
    /**
     * Null when never set, and getDetailPO returns it as is, so callers must test it before
     * reading inform_detail.
     */
    private DetailPOBean detailPO;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getChecks() {
        return checks;
    }

    public void setChecks(String checks) {
        this.checks = checks;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public DetailPOBean getDetailPO() {
        return detailPO;
    }

    public void setDetailPO(DetailPOBean detailPO) {
        this.detailPO = detailPO;
    }

    /**
     * Nested holder for the detail; its times are Strings, so any ordering or range check needs
     * parsing first.
     */
    public static class DetailPOBean implements Serializable {
        private String start_time;
        private String end_time;
        /**
         * Kept as a raw String and never parsed here.
         */
        private String inform_detail;

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getInform_detail() {
            return inform_detail;
        }

        public void setInform_detail(String inform_detail) {
            this.inform_detail = inform_detail;
        }
    }
}
