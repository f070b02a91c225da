/*
 * Holds the editable fields of one meal as a mutable, serializable value object, filled through
 * setters and read back through getters with no validation or conversion. Each field starts
 * non-null, text as the empty string and ints as 0, and toString returns the fastjson rendering
 * built from the getters.
 */
package com.alvolio.manage.base.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ChangeMealBean implements Serializable {

    private String logo = "";
    private String name = "";
    private int type = 0;
    /**
     * gudingStr, bixuanStr and zixuanStr are plain strings, and nothing here parses them or checks
     * their format.
     */
    private String gudingStr = "";
    private String bixuanStr = "";
    private String zixuanStr = "";
    /**
     * price is text and is never parsed here, so an empty or non-numeric value is stored as given.
     */
    private String price = "";
    private int status = 0;
    private String dishCode = "";
    private String kucun = "";
    private String desc = "";
    /**
     * shouwmai and shouwmaiStr are stored separately, and setting one does not update the other.
     */
    private int shouwmai = 0;
    private String shouwmaiStr = "";

    public String getBixuanStr() {
        return bixuanStr;
    }

    public void setBixuanStr(String bixuanStr) {
        this.bixuanStr = bixuanStr;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGudingStr() {
        return gudingStr;
    }

    public void setGudingStr(String gudingStr) {
        this.gudingStr = gudingStr;
    }

    public String getZixuanStr() {
        return zixuanStr;
    }

    public void setZixuanStr(String zixuanStr) {
        this.zixuanStr = zixuanStr;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDishCode() {
        return dishCode;
    }

    public void setDishCode(String dishCode) {
        this.dishCode = dishCode;
    }

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getShouwmai() {
        return shouwmai;
    }

    public void setShouwmai(int shouwmai) {
        this.shouwmai = shouwmai;
    }

    public String getShouwmaiStr() {
        return shouwmaiStr;
    }

    public void setShouwmaiStr(String shouwmaiStr) {
        this.shouwmaiStr = shouwmaiStr;
    }

    @Override
    public String toString() {
        // Adding a getter adds a key to this JSON, since fastjson serializes through public
        // getters.
        return JSON.toJSONString(this);
    }
}
