/*
 * Serializable record of one credit customer, holding ids, contact details, a cycle description
 * and four amounts, every field a String with a plain getter and setter. Because amounts stay
 * text, any arithmetic, such as comparing used_amount with limit_amount, needs parsing first, and
 * the caller must handle null or empty text.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 挂账客户; 金额与类型都以文本收发
 */
public class CreditBean implements Serializable {
    /**
     * id, company_id and dep_id are text here, unlike StartUnit, where dep_id and company_id are
     * ints, so values must be converted when moving between the two.
     */
    private String id;
    private String company_id;
    private String dep_id;
    /**
     * token is carried inside the record itself, so serializing an instance includes it.
     */
    private String token;
    private String cust_type;
    private String cust_name;
    private String cust_company_name;
    private String contact;
    private String cust_mobile;
    private String position;
    /**
     * cycle_info is free text whose structure is not checked here.
     */
    private String cycle_info;
    /**
     * limit_amount, remain_limit_amount, total_amount and used_amount are independent strings;
     * nothing in this class keeps remain_limit_amount equal to any difference of the others.
     */
    private String limit_amount;
    private String remain_limit_amount;
    private String total_amount;
    private String used_amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDep_id() {
        return dep_id;
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCust_type() {
        return cust_type;
    }

    public void setCust_type(String cust_type) {
        this.cust_type = cust_type;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getCust_company_name() {
        return cust_company_name;
    }

    public void setCust_company_name(String cust_company_name) {
        this.cust_company_name = cust_company_name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCust_mobile() {
        return cust_mobile;
    }

    public void setCust_mobile(String cust_mobile) {
        this.cust_mobile = cust_mobile;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCycle_info() {
        return cycle_info;
    }

    public void setCycle_info(String cycle_info) {
        this.cycle_info = cycle_info;
    }

    public String getLimit_amount() {
        return limit_amount;
    }

    public void setLimit_amount(String limit_amount) {
        this.limit_amount = limit_amount;
    }

    public String getRemain_limit_amount() {
        return remain_limit_amount;
    }

    public void setRemain_limit_amount(String remain_limit_amount) {
        this.remain_limit_amount = remain_limit_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getUsed_amount() {
        return used_amount;
    }

    public void setUsed_amount(String used_amount) {
        this.used_amount = used_amount;
    }
}
