/*
 * Describes one employee account record: ids for the account, class, company and department, plus
 * name, contact and card details, status values and several loosely typed values. It is a plain
 * Serializable bean whose getters and setters only store and return fields. It does not override
 * toString, so printing it gives Object's default class-name-and-hash form rather than the field
 * values.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

public class CashiersResponse implements Serializable {
    private String account_id;
    private String class_id;
    private String class_name;

    /**
     * company_id and dept_id are ints that read 0 when unset. account_id and class_id are Strings
     * that start null.
     */
    private int company_id;
    private int dept_id;
    /**
     * email, ieme, last_login_ip, token and auth are declared as Object, so callers must check the
     * runtime type before casting what the getters return. If any of them holds an object that is
     * not Serializable, Java serialization of the whole bean throws NotSerializableException.
     */
    private Object email;
    private Object ieme;
    private int id;

    private Object last_login_ip;
    private String employ_name;
    private String mobile_inf;
    private String pwd;
    private Object token;
    /**
     * status is an int while rec_sts is a String, so the two status values come back through
     * differently typed getters.
     */
    private int status;


    private Object auth;
    private String rec_sts;


    private String sex;
    private String logo;
    private String id_card;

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

    public int getDept_id() {
        return dept_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public String getMobile_inf() {
        return mobile_inf;
    }

    public void setMobile_inf(String mobile_inf) {
        this.mobile_inf = mobile_inf;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getEmploy_name() {
        return employ_name;
    }

    public void setEmploy_name(String employ_name) {
        this.employ_name = employ_name;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }


    public Object getAuth() {
        return auth;
    }

    public void setAuth(Object auth) {
        this.auth = auth;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getLast_login_ip() {
        return last_login_ip;
    }

    public void setLast_login_ip(Object last_login_ip) {
        this.last_login_ip = last_login_ip;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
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

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public Object getIeme() {
        return ieme;
    }

    public void setIeme(Object ieme) {
        this.ieme = ieme;
    }

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }
}
