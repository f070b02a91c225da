/*
 * Sends a department id plus an optional string parameter, serialized to JSON by toString.
 */
package com.alvolio.manage.net.request;

import com.alibaba.fastjson.JSON;

public class DeptRequest extends BaseRequest {
    private int dep_id = 0;
    private String str_param;

    /**
     * dep_id stays 0 here. str_param starts null, so fastjson omits it from the JSON until
     * setStr_param gives it a value.
     */
    public DeptRequest() {
        setToken();
    }

    public DeptRequest(int dep_id) {
        this.dep_id = dep_id;
        setToken();
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public String getStr_param() {
        return str_param;
    }

    public void setStr_param(String str_param) {
        this.str_param = str_param;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
