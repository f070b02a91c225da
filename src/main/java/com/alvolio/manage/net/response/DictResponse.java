/*
 * Holds one dictionary entry as a serializable bean whose accessors store and return values
 * unchanged. The value strings default to empty, the Object fields, rec_sts and dict_type start
 * null, and the int ids start at 0. The default of each field therefore decides what a reader sees
 * when the source never supplied it.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 字典响应对象
 */

public class DictResponse implements Serializable {

    private int id;
    /**
     * company_id, dep_id and user_id are primitive ints, so absence reads as 0, the same as a
     * stored 0.
     */
    private int company_id;
    private int dep_id;
    private String dict_type;
    /**
     * dict_value and the three suffixed value fields start as "", so their getters return an empty
     * string, not null, when no setter runs. A setter given null still stores null and overrides
     * that default.
     */
    private String dict_value = "";
    /**
     * Object-typed, like token, input_time and create_time, so callers must check the runtime type
     * before casting. For Java serialization, the stored value must itself be serializable.
     */
    private Object dict_child_value;
    private String rec_sts;
    private int user_id;
    private Object token;
    private Object input_time;
    private Object create_time;
    private String dict_value_zh = "";
    private String dict_value_en = "";
    private String dict_value_ms = "";

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public String getDict_type() {
        return dict_type;
    }

    public void setDict_type(String dict_type) {
        this.dict_type = dict_type;
    }

    public String getDict_value() {
        return dict_value;
    }

    public void setDict_value(String dict_value) {
        this.dict_value = dict_value;
    }

    public Object getDict_child_value() {
        return dict_child_value;
    }

    public void setDict_child_value(Object dict_child_value) {
        this.dict_child_value = dict_child_value;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public Object getInput_time() {
        return input_time;
    }

    public void setInput_time(Object input_time) {
        this.input_time = input_time;
    }

    public Object getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Object create_time) {
        this.create_time = create_time;
    }

    public String getDict_value_zh() {
        return dict_value_zh;
    }

    public void setDict_value_zh(String dict_value_zh) {
        this.dict_value_zh = dict_value_zh;
    }

    public String getDict_value_en() {
        return dict_value_en;
    }

    public void setDict_value_en(String dict_value_en) {
        this.dict_value_en = dict_value_en;
    }

    public String getDict_value_ms() {
        return dict_value_ms;
    }

    public void setDict_value_ms(String dict_value_ms) {
        this.dict_value_ms = dict_value_ms;
    }
}
