/*
 * Base holder for a stock bill's id, rec_id, sts and note, all Strings; MovestoreResponse.ListBean
 * extends it.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 库存单据(入库/出库/盘点/调拨): 单号、状态与备注
 */
public class StoreBillBean implements Serializable {
    private String id;
    private String rec_id;
    /**
     * sts is a String, so status tests are text comparisons, and it reads null when never set.
     */
    private String sts;
    private String note;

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

    public String getSts() {
        return sts;
    }

    public void setSts(String sts) {
        this.sts = sts;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
