/*
 * Links a QR code to a table in a department, with bind_type choosing the kind of binding, and
 * gives its fastjson JSON form from toString.
 */
package com.alvolio.manage.net.request;

import com.alibaba.fastjson.JSON;

public class BindTableRequest extends BaseRequest {
    /**
     * 二维码id
     */
    private String qr_code;
    private int table_id;
    /**
     * 绑定类型 1-二维码 2-无线子母 3- 扫码子母
     */
    private String bind_type = "1";
    private int dept_id;

    /**
     * Whatever bind_type is passed replaces the default "1". A null here is left out of the JSON
     * by fastjson.
     */
    public BindTableRequest(int dept_id, String qr_code, int table_id, String bind_type) {
        this.dept_id = dept_id;
        this.qr_code = qr_code;
        this.table_id = table_id;
        this.bind_type = bind_type;
        setToken();
    }

    /**
     * Only qr_code is set here. dept_id and table_id stay 0 and bind_type keeps its default "1",
     * so the JSON carries "1" rather than omitting bind_type.
     */
    public BindTableRequest(String qr_code) {
        this.qr_code = qr_code;
        setToken();
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public int getDept_id() {
        return dept_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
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
