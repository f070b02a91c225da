/*
 * Payment method with names in three languages, enable text, an int wallet_sort and a boolean
 * checkOut. Only the default constructor exists, so a new instance has wallet_sort 0 and checkOut
 * false until they are set.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 支付方式; enable 为 "1" 表示可用, checkOut 为是否选中
 */
public class TakeawayPay implements Serializable {
    /**
     * The three dict_name fields are separate; callers choose one by locale, and any of them may
     * be null.
     */
    private String dict_name_cn;
    private String dict_name_en;
    private String dict_name_my;
    private String enable;
    private int wallet_sort;
    /**
     * checkOut has a getter and setter like the server fields, so fastjson serializes it with
     * them.
     */
    private boolean checkOut;

    public String getDict_name_cn() {
        return dict_name_cn;
    }

    public void setDict_name_cn(String dict_name_cn) {
        this.dict_name_cn = dict_name_cn;
    }

    public String getDict_name_en() {
        return dict_name_en;
    }

    public void setDict_name_en(String dict_name_en) {
        this.dict_name_en = dict_name_en;
    }

    public String getDict_name_my() {
        return dict_name_my;
    }

    public void setDict_name_my(String dict_name_my) {
        this.dict_name_my = dict_name_my;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public int getWallet_sort() {
        return wallet_sort;
    }

    public void setWallet_sort(int wallet_sort) {
        this.wallet_sort = wallet_sort;
    }

    public boolean isCheckOut() {
        return checkOut;
    }

    public void setCheckOut(boolean checkOut) {
        this.checkOut = checkOut;
    }
}
