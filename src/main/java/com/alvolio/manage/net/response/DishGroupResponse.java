/*
 * Models one dish category from a response: ids, names in several languages, ordering and status
 * fields, plus a list of nested DishGroupResponse entries. The one derived value is the display
 * name that getName builds from the English and base names. Every other accessor reads or writes a
 * single field directly.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;
import com.alvolio.manage.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜品分类列表实体类
 */
public class DishGroupResponse implements Serializable {
    private int type;
    /**
     * Starts as an empty list, so getList is non-null until setList is given null. setList keeps
     * the caller's list itself rather than a copy.
     */
    private List<DishGroupResponse> list = new ArrayList<>();
    private String type_name_cn;
    private Object token;
    private int id;
    private int company_id;
    private int dep_id;
    private String type_name;
    private int father_id;
    private int sorting;
    private String rec_sts;
    private String print_id;
    private int user_id;
    private String input_time;
    private String create_time;
    private String type_name_en;
    /**
     * Receives each getName result. No other method in this class reads or sets it, and it has no
     * setter.
     */
    private String name;

    public String getName() {
        // The name is rebuilt on every call. With type_name_en "Soup" and type_name "汤" the result
        // is "Soup  汤", with two spaces between them. When StringUtils.isNotEmpty rejects the
        // English name, the result is type_name alone, and a null type_name comes out as the text
        // "null".
        if (StringUtils.isNotEmpty(type_name_en)) {
            name = String.format("%s  %s", type_name_en,type_name);
        } else {
            name = String.format("%s", type_name);
        }
        return name;
    }

    public DishGroupResponse(){

    }

    /**
     * Leaves type_name_en null, so getName returns only type_name.
     */
    public DishGroupResponse(int id, String type_name) {
        this.id = id;
        this.type_name = type_name;
    }

    public DishGroupResponse(int id, String type_name, String type_name_en) {
        this.id = id;
        this.type_name = type_name;
        this.type_name_en = type_name_en;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<DishGroupResponse> getList() {
        return list;
    }

    public void setList(List<DishGroupResponse> list) {
        this.list = list;
    }

    public String getType_name_cn() {
        return type_name_cn;
    }

    public void setType_name_cn(String type_name_cn) {
        this.type_name_cn = type_name_cn;
    }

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

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getFather_id() {
        return father_id;
    }

    public void setFather_id(int father_id) {
        this.father_id = father_id;
    }

    public int getSorting() {
        return sorting;
    }

    public void setSorting(int sorting) {
        this.sorting = sorting;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    public String getPrint_id() {
        return print_id;
    }

    public void setPrint_id(String print_id) {
        this.print_id = print_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getInput_time() {
        return input_time;
    }

    public void setInput_time(String input_time) {
        this.input_time = input_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType_name_en() {
        return type_name_en;
    }

    public void setType_name_en(String type_name_en) {
        this.type_name_en = type_name_en;
    }

    @Override
    public String toString() {
        // fastjson serializes through the getters, so this JSON includes a name key computed by
        // getName. Calling toString therefore also overwrites the name field.
        return JSON.toJSONString(this);
    }
}
