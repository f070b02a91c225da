/*
 * Describes one staff member with an int id, contact and identity details, a class id and name,
 * cross-store and default flags as Strings, and a checked flag. Each accessor only stores or
 * returns its field, with no validation of mobile, email or id card text.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 员工; checked 为界面选中
 */
public class StaffInfoResponse implements Serializable {
    /**
     * The only numeric field; an unset id reads 0.
     */
    private int id;
    private String employ_name;
    private String mobile_inf;
    private String email;
    private String sex;
    private String id_card;
    private String logo;
    /**
     * class_id and class_name are set separately, and nothing keeps the name in step with the id.
     */
    private String class_id;
    private String class_name;
    /**
     * cross_store and default_employee are Strings, not booleans, so each test on them is a text
     * comparison.
     */
    private String cross_store;
    private String default_employee;
    /**
     * Starts false and changes only through setChecked.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmploy_name() {
        return employ_name;
    }

    public void setEmploy_name(String employ_name) {
        this.employ_name = employ_name;
    }

    public String getMobile_inf() {
        return mobile_inf;
    }

    public void setMobile_inf(String mobile_inf) {
        this.mobile_inf = mobile_inf;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getCross_store() {
        return cross_store;
    }

    public void setCross_store(String cross_store) {
        this.cross_store = cross_store;
    }

    public String getDefault_employee() {
        return default_employee;
    }

    public void setDefault_employee(String default_employee) {
        this.default_employee = default_employee;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
