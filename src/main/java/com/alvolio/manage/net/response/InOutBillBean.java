/*
 * Extends StoreBillBean with the fields an inbound or outbound bill needs: a related record id, a
 * bill type, the store and the supplier each as an id and a name, and another department id. All
 * are strings with no defaults, so absent values read as null.
 */
package com.alvolio.manage.net.response;

/**
 * 出入库单: 类型、仓库、供应商与关联单号
 */
public class InOutBillBean extends StoreBillBean {
    private String rel_rec_id;
    private String bill_type;
    private String store_id;
    private String store_name;
    /**
     * Each id and name pair is set independently, and nothing here keeps supplier_name in step
     * with supplier_id, so a caller that changes one must also change the other.
     */
    private String supplier_id;
    private String supplier_name;
    private String other_dep_id;

    public String getRel_rec_id() {
        return rel_rec_id;
    }

    public void setRel_rec_id(String rel_rec_id) {
        this.rel_rec_id = rel_rec_id;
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
}
