/*
 * Request body for one dictionary entry: store id, entry type and value, all given to the
 * constructor, with the token BaseRequest fills on construction. The setters let each field change
 * before sending.
 */
package com.alvolio.manage.net.request;

/**
 * 新增字典项(如菜品单位)
 */
public class AddDictRequest extends BaseRequest {
    private int dep_id;
    private String dict_type;
    private String dict_value;

    public AddDictRequest(int dep_id, String dict_type, String dict_value) {
        this.dep_id = dep_id;
        this.dict_type = dict_type;
        this.dict_value = dict_value;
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
}
