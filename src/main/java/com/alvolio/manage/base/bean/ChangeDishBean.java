/*
 * Holds the editable fields of one dish as a mutable, serializable value object. Every field
 * starts with a non-null default, so a fresh instance can be read or printed before any setter
 * runs. No method checks, converts or links one field to another. toString builds a JSON string
 * with fastjson, which reads the public getters.
 */
package com.alvolio.manage.base.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ChangeDishBean implements Serializable {

    /**
     * Numeric fields default to 0 and text fields to the empty string; a setter called with null
     * still stores null, so the non-null default only holds until then.
     */
    private int type = 0;
    private String logo = "";
    private String name = "";
    private int groupId = 0;
    /**
     * Price, cost and member price are kept as text and never parsed here, so any string, empty or
     * non-numeric, is accepted, and any arithmetic on them has to convert it first.
     */
    private String price = "";
    private String unit = "";
    private int status = 0;
    /**
     * Each of jiaoliao, kouwei and shouwmai has a companion Str field; the int and the string are
     * stored separately and nothing here keeps them consistent, so a caller changing one must
     * update the other itself.
     */
    private int jiaoliao = 0;
    private String jiaoliaoStr = "";
    private int kouwei = 0;
    private String kouweiStr = "";
    private String dishCode = "";
    private String dishCost = "";
    private String memberPrice = "";
    /**
     * qishou is the only int here that starts at 1 rather than 0.
     */
    private int qishou = 1;
    private String kucun = "";
    private int shouwmai = 0;
    private String shouwmaiStr = "";
    private String dishTag = "";
    private String desc = "";
    private String guige = "";

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getJiaoliao() {
        return jiaoliao;
    }

    public void setJiaoliao(int jiaoliao) {
        this.jiaoliao = jiaoliao;
    }

    public String getJiaoliaoStr() {
        return jiaoliaoStr;
    }

    public void setJiaoliaoStr(String jiaoliaoStr) {
        this.jiaoliaoStr = jiaoliaoStr;
    }

    public int getKouwei() {
        return kouwei;
    }

    public void setKouwei(int kouwei) {
        this.kouwei = kouwei;
    }

    public String getKouweiStr() {
        return kouweiStr;
    }

    public void setKouweiStr(String kouweiStr) {
        this.kouweiStr = kouweiStr;
    }

    public String getDishCode() {
        return dishCode;
    }

    public void setDishCode(String dishCode) {
        this.dishCode = dishCode;
    }

    public String getDishCost() {
        return dishCost;
    }

    public void setDishCost(String dishCost) {
        this.dishCost = dishCost;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getQishou() {
        return qishou;
    }

    public void setQishou(int qishou) {
        this.qishou = qishou;
    }

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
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

    public String getDishTag() {
        return dishTag;
    }

    public void setDishTag(String dishTag) {
        this.dishTag = dishTag;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    @Override
    public String toString() {
        // The output follows the getters, so a fresh instance prints qishou as 1 and each text
        // field as an empty string.
        return JSON.toJSONString(this);
    }
}
