/*
 * Describes one class of staff with its id, name, a main_receipt value, a StaffInfoResponse
 * employee list, a sys_add_auth string and a checkAll flag. All of them are reached through plain
 * accessors that store or return the field unchanged.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：员工列表</p>
 */
public class StaffResponse implements Serializable {
    private String class_id = "";
    private String class_name = "";
    private String main_receipt;
    /**
     * Starts null, unlike class_id and class_name, which start as empty strings.
     */
    private List<StaffInfoResponse> employee;//员工

    public String getSys_add_auth() {
        return sys_add_auth;
    }

    public void setSys_add_auth(String sys_add_auth) {
        this.sys_add_auth = sys_add_auth;
    }

    /**
     * Starts as "0", so reading it before any setter gives "0" rather than null.
     */
    private String sys_add_auth = "0";

    /**
     * Not changed by any code here: it starts false and changes only through setCheckAll.
     */
    private boolean checkAll = false;

    public boolean getCheckAll() {
        return checkAll;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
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

    public String getMain_receipt() {
        return main_receipt;
    }

    public void setMain_receipt(String main_receipt) {
        this.main_receipt = main_receipt;
    }

    public List<StaffInfoResponse> getEmployee() {
        return employee;
    }

    public void setEmployee(List<StaffInfoResponse> employee) {
        this.employee = employee;
    }
}
