/*
 * Plain data holder for a list of message entries: the outer object only carries the list, and
 * each ListBean carries one entry's id and five text fields through getters and setters. Nothing
 * is parsed or checked, so list stays null until setList is called and any String field may be
 * null.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 系统消息列表
 */
public class SystemMessageResponse implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * Primitive, so an entry whose id was never set reads as 0 rather than null.
         */
        private int id;
        private String push_title;
        private String push_content;
        /**
         * Kept as text; no date parsing happens here.
         */
        private String create_time;
        private String flag;
        private String rec_sts;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPush_title() {
            return push_title;
        }

        public void setPush_title(String push_title) {
            this.push_title = push_title;
        }

        public String getPush_content() {
            return push_content;
        }

        public void setPush_content(String push_content) {
            this.push_content = push_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getRec_sts() {
            return rec_sts;
        }

        public void setRec_sts(String rec_sts) {
            this.rec_sts = rec_sts;
        }
    }
}
