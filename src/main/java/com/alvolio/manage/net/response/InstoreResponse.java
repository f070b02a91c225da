package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 入库单列表
 */
public class InstoreResponse implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String rec_id;
        private String rel_rec_id;
        private String sts;
        private String bill_type;
        private String store_id;
        private String store_name;
        private String supplier_id;
        private String supplier_name;
        private String other_dep_id;
        private String in_time;
        private String note;
        private List<InStoreDetail> inStoreDetailList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRec_id() {
            return rec_id;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        public String getRel_rec_id() {
            return rel_rec_id;
        }

        public void setRel_rec_id(String rel_rec_id) {
            this.rel_rec_id = rel_rec_id;
        }

        public String getSts() {
            return sts;
        }

        public void setSts(String sts) {
            this.sts = sts;
        }

        public String getBill_type() {
            return bill_type;
        }

        public void setBill_type(String bill_type) {
            this.bill_type = bill_type;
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

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getOther_dep_id() {
            return other_dep_id;
        }

        public void setOther_dep_id(String other_dep_id) {
            this.other_dep_id = other_dep_id;
        }

        public String getIn_time() {
            return in_time;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public List<InStoreDetail> getInStoreDetailList() {
            return inStoreDetailList;
        }

        public void setInStoreDetailList(List<InStoreDetail> inStoreDetailList) {
            this.inStoreDetailList = inStoreDetailList;
        }
    }
}
