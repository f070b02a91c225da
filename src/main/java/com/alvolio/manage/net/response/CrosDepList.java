/*
 * Carries one department entry with its company id, a chosen flag and a display name, and prints
 * itself as JSON through toString.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class CrosDepList implements Serializable {

    private int dep_id;

    private int company_id;

    /**
     * Defaults to "0", and dep_comp_name defaults to an empty string, so an instance from the
     * no-argument constructor returns non-null values from both getters until a setter stores
     * null.
     */
    private String chosen = "0";

    private String dep_comp_name = "";

    public CrosDepList() {
    }

    public CrosDepList(int dep_id, int company_id, String chosen, String dep_comp_name) {
        this.dep_id = dep_id;
        this.company_id = company_id;
        this.chosen = chosen;
        this.dep_comp_name = dep_comp_name;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getChosen() {
        return chosen;
    }

    public void setChosen(String chosen) {
        this.chosen = chosen;
    }

    public String getDep_comp_name() {
        return dep_comp_name;
    }

    public void setDep_comp_name(String dep_comp_name) {
        this.dep_comp_name = dep_comp_name;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
