/*
 * Request body keyed by store id, set by the constructor, with table_type defaulting to 0, boxType
 * to null, and the inherited token.
 */
package com.alvolio.manage.net.request;

/**
 * 按门店id请求
 */
public class DeptIdRequest extends BaseRequest {
    private int dep_id;
    private int table_type;
    private String boxType;

    public DeptIdRequest(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getTable_type() {
        return table_type;
    }

    public void setTable_type(int table_type) {
        this.table_type = table_type;
    }

    public String getBoxType() {
        return boxType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }
}
