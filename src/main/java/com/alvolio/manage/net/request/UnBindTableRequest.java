/*
 * Removes a binding for one table in one department: dept_id, table_id and a String bind_type, all
 * fixed by the constructor.
 */
package com.alvolio.manage.net.request;

/**
 * 解绑桌码/门店码
 */
public class UnBindTableRequest extends BaseRequest {
    private int dept_id;
    private int table_id;
    /**
     * Kept as the text passed in, with no check against a fixed set of values.
     */
    private String bind_type;

    public UnBindTableRequest(int dept_id, int table_id, String bind_type) {
        this.dept_id = dept_id;
        this.table_id = table_id;
        this.bind_type = bind_type;
    }

    public int getDept_id() {
        return dept_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    public String getBind_type() {
        return bind_type;
    }

    public void setBind_type(String bind_type) {
        this.bind_type = bind_type;
    }
}
