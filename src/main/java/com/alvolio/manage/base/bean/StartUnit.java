/*
 * Unit entry with unit_name, int dep_id and company_id, and a string id. Ids held as text
 * elsewhere, such as the dep_id of CreditBean, must be converted before being passed in;
 * Integer.parseInt throws NumberFormatException on non-numeric text.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 初始化供应链时提交的计量单位
 */
public class StartUnit implements Serializable {
    private String unit_name;
    private int dep_id;
    private int company_id;
    private String id;

    /**
     * Leaves both int ids at 0 and both strings null.
     */
    public StartUnit() {
    }

    public StartUnit(String unit_name, int dep_id, int company_id, String id) {
        this.unit_name = unit_name;
        this.dep_id = dep_id;
        this.company_id = company_id;
        this.id = id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
