/*
 * Carries a department id with loose parameters: an int, two strings and dly_import. toString
 * gives its fastjson JSON form.
 */
package com.alvolio.manage.net.request;

import com.alibaba.fastjson.JSON;

public class ParamRequest extends BaseRequest {
    private int dep_id = 0;
    private int param = 0;
    /**
     * The strings start as "" and the ints as 0. fastjson skips only nulls by default, so all five
     * properties appear in the JSON even when never set.
     */
    private String param1 = "";
    private String str_param = "";

    private String dly_import = "";

    public String getDly_import() {
        return dly_import;
    }

    public void setDly_import(String dly_import) {
        this.dly_import = dly_import;
    }

    public ParamRequest() {
        setToken();
    }

    public ParamRequest(int dep_id) {
        this.dep_id = dep_id;
        setToken();
    }

    public int getParam() {
        return param;
    }

    public void setParam(int param) {
        this.param = param;
    }

    public String getStr_param() {
        return str_param;
    }

    public void setStr_param(String str_param) {
        this.str_param = str_param;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
