/*
 * Carries a list of stock transfer bills, each a ListBean that adds source and target store data,
 * a move time and detail lines to the id, rec_id, sts and note it inherits from StoreBillBean.
 * Every accessor stores or returns a field with no logic, so the outer list and each detail list
 * are shared by reference.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 调拨单列表
 */
public class MovestoreResponse implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Extending StoreBillBean lets code that handles StoreBillBean read id, rec_id, sts and note
     * from a transfer bill without knowing the transfer fields.
     */
    public static class ListBean extends StoreBillBean {
        /**
         * Store ids are Strings here, while beans such as OtherStoreBean hold store ids as int, so
         * comparing the two needs a conversion.
         */
        private String from_store_id;
        private String from_store_name;
        private String to_store_id;
        private String to_store_name;
        private String move_time;
        private String from_store_rec;
        private String to_store_rec;
        /**
         * Held by reference and null when never set, so callers iterating it must allow for that.
         */
        private List<MoveStoreDetail> moveDetails;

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

        public String getTo_store_id() {
            return to_store_id;
        }

        public void setTo_store_id(String to_store_id) {
            this.to_store_id = to_store_id;
        }

        public String getTo_store_name() {
            return to_store_name;
        }

        public void setTo_store_name(String to_store_name) {
            this.to_store_name = to_store_name;
        }

        public String getMove_time() {
            return move_time;
        }

        public void setMove_time(String move_time) {
            this.move_time = move_time;
        }

        public String getFrom_store_rec() {
            return from_store_rec;
        }

        public void setFrom_store_rec(String from_store_rec) {
            this.from_store_rec = from_store_rec;
        }

        public String getTo_store_rec() {
            return to_store_rec;
        }

        public void setTo_store_rec(String to_store_rec) {
            this.to_store_rec = to_store_rec;
        }

        public List<MoveStoreDetail> getMoveDetails() {
            return moveDetails;
        }

        public void setMoveDetails(List<MoveStoreDetail> moveDetails) {
            this.moveDetails = moveDetails;
        }
    }
}
