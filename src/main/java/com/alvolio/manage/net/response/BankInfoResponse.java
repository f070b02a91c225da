/*
 * Describes the account a store's income goes to. It holds the account type, name and number,
 * company, bank and branch, contact mobile and email, merchant number and key, and the balance
 * plus an amount still to be collected. Every field is a String, amounts included. toString gives
 * fastjson's text form; since the class has the implicit no-argument constructor and a setter per
 * field, JSON.parseObject can rebuild it from that text.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 门店入账账户; toString 为 JSON, 原样缓存
 */
public class BankInfoResponse implements Serializable {
    /**
     * id is a String here, unlike the int ids in most request classes.
     */
    private String id;
    private String account_type;
    private String account_name;
    private String account_no;
    private String company_name;
    private String bank_name;
    private String depart_bank_name;
    private String bank_account;
    private String relation_mobile;
    private String business_number;
    private String business_secret_key;
    private String email;
    /**
     * balance and will_collected are text, so arithmetic needs parsing first, e.g. new
     * BigDecimal("120.50").subtract(new BigDecimal("20")) gives 100.50; a value the response omits
     * stays null.
     */
    private String balance;
    private String will_collected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getDepart_bank_name() {
        return depart_bank_name;
    }

    public void setDepart_bank_name(String depart_bank_name) {
        this.depart_bank_name = depart_bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getRelation_mobile() {
        return relation_mobile;
    }

    public void setRelation_mobile(String relation_mobile) {
        this.relation_mobile = relation_mobile;
    }

    public String getBusiness_number() {
        return business_number;
    }

    public void setBusiness_number(String business_number) {
        this.business_number = business_number;
    }

    public String getBusiness_secret_key() {
        return business_secret_key;
    }

    public void setBusiness_secret_key(String business_secret_key) {
        this.business_secret_key = business_secret_key;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getWill_collected() {
        return will_collected;
    }

    public void setWill_collected(String will_collected) {
        this.will_collected = will_collected;
    }

    /**
     * fastjson writes one key per getter and, with its default settings, leaves out getters that
     * return null.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
