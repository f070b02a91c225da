/*
 * Wraps a list of suppliers, each a ListBean of ten String fields: id, code, brief and full name,
 * settle method, status, contact, phone, address and note. The accessors only store and return
 * fields, and the list is shared by reference.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 供应商列表
 */
public class SupplierResponse implements Serializable {
    /**
     * Null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String supplier_code;
        /**
         * supplier_brief_name and supplier_name are separate fields; nothing here fills one from
         * the other when it is missing.
         */
        private String supplier_brief_name;
        private String supplier_name;
        /**
         * settle_method and status are Strings with no set of values enforced here.
         */
        private String settle_method;
        private String status;
        private String contact;
        /**
         * phone and the other contact fields hold raw text with no format checks.
         */
        private String phone;
        private String address;
        private String note;

        /**
         * Leaves every field null.
         */
        public ListBean() {
        }

        /**
         * Sets only id and supplier_name, so the other eight fields stay null, and any code that
         * reads them on such an entry must allow for null.
         */
        public ListBean(String id, String supplier_name) {
            this.id = id;
            this.supplier_name = supplier_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSupplier_code() {
            return supplier_code;
        }

        public void setSupplier_code(String supplier_code) {
            this.supplier_code = supplier_code;
        }

        public String getSupplier_brief_name() {
            return supplier_brief_name;
        }

        public void setSupplier_brief_name(String supplier_brief_name) {
            this.supplier_brief_name = supplier_brief_name;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getSettle_method() {
            return settle_method;
        }

        public void setSettle_method(String settle_method) {
            this.settle_method = settle_method;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
