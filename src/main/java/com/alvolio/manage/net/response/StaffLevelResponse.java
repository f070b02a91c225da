/*
 * Carries one role's settings: two StaffLevelGroup lists, codes, company and department ids, a
 * cross-store flag kept as a string, a CrosDepList list and a token. The fields are independent
 * and no method reads another field. Each getter returns exactly what its setter last stored, or
 * the field's starting value.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：员工权限</p>
 */
public class StaffLevelResponse implements Serializable {
    /**
     * Starts null, as do manager_role_list and dep_list, unlike the string fields that start
     * empty.
     */
    private List<StaffLevelGroup> receipt_role_list;

    private List<StaffLevelGroup> manager_role_list;

    private String role_code;

    /**
     * Primitive ints start at 0, so an unset id reads as 0 rather than null.
     */
    private int comp_id;//组织ID

    private int dep_id;//部门ID

    /**
     * Held as a String rather than a boolean, so callers compare text values. It starts null.
     */
    private String cross_store;//是否跨店

    private String job_level_code = "";

    private String class_name = "";

    private String main_receipt;
    private List<CrosDepList> dep_list;

    /**
     * Starts as "0" instead of null, so reading it before any setter gives "0".
     */
    private String sys_add_auth = "0";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Declared after its accessors, but like every field initialiser it is set to the empty string
     * when the object is built.
     */
    private String token = "";

    private int hasEmploy = 0;

    public int getHasEmploy() {
        return hasEmploy;
    }

    public void setHasEmploy(int hasEmploy) {
        this.hasEmploy = hasEmploy;
    }

    public List<CrosDepList> getDep_list() {
        return dep_list;
    }

    public void setDep_list(List<CrosDepList> dep_list) {
        this.dep_list = dep_list;
    }

    public List<StaffLevelGroup> getManager_role_list() {
        return manager_role_list;
    }

    public void setManager_role_list(List<StaffLevelGroup> manager_role_list) {
        this.manager_role_list = manager_role_list;
    }

    public List<StaffLevelGroup> getReceipt_role_list() {
        return receipt_role_list;
    }

    public void setReceipt_role_list(List<StaffLevelGroup> receipt_role_list) {
        this.receipt_role_list = receipt_role_list;
    }

    public String getSys_add_auth() {
        return sys_add_auth;
    }

    public void setSys_add_auth(String sys_add_auth) {
        this.sys_add_auth = sys_add_auth;
    }

    public String getJob_level_code() {
        return job_level_code;
    }

    public void setJob_level_code(String job_level_code) {
        this.job_level_code = job_level_code;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getComp_id() {
        return comp_id;
    }

    public void setComp_id(int comp_id) {
        this.comp_id = comp_id;
    }

    public String getCross_store() {
        return cross_store;
    }

    public void setCross_store(String cross_store) {
        this.cross_store = cross_store;
    }

    public String getRole_code() {
        return role_code;
    }

    public void setRole_code(String role_code) {
        this.role_code = role_code;
    }

    public String getMain_receipt() {
        return main_receipt;
    }

    public void setMain_receipt(String main_receipt) {
        this.main_receipt = main_receipt;
    }
}
