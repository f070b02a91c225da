/*
 * Describes one dish specification with its price, member price, promotion fields, cost, bar codes
 * and delivery settings, and prints itself as JSON through fastjson. Prices here are floats, while
 * the deprecated SpecialBean keeps similar data as strings. The defaults least_number = 1 and
 * member_price = -1 match the sample, where member_price is -1.00.
 */
package com.alvolio.manage.base.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class SpecailBean implements Serializable {
    /**
     * buy_num : 0
     * company_id : 1
     * dep_id : 151
     * dish_id : 297
     * give_num : 0
     * id : 509
     * least_number : 1
     * member_price : -1.00
     * rec_sts : 20
     * salepmt_bg_flag : Y
     * salepmt_id : 101
     * salepmt_price : 0.00
     * salepmt_sts : 20
     * salepmt_type : 6
     * spec_price : 1.00
     * spec_unit : seg（小份）
     * user_id : 0
     */

    private int id;

    private int buy_num;
    private int company_id;
    private int dep_id;
    private int dish_id;
    private int give_num;
    /**
     * Because of these initializers, a bean built without the least_number or member_price keys
     * holds 1 and -1, the same values as the sample record.
     */
    private int least_number=1;
    /**
     * The prices are floats, which are binary fractions, so a value such as 0.1 is not exact and
     * sums of many prices can drift by small amounts.
     */
    private float member_price=-1;
    /**
     * rec_sts, salepmt_sts and salepmt_type are strings here even though the sample shows numbers
     * such as 20 and 6.
     */
    private String rec_sts;
    private String salepmt_bg_flag;
    private int salepmt_id;
    private float salepmt_price;
    private String salepmt_sts;
    private String salepmt_type;
    private float spec_price;
    private String spec_unit;
    private int user_id;
    private float spec_cost=0;
    /*条码*/
    private String bar_code="";
    /*源条码*/
    private String source_bar_code="";

    /**
     * default_choice is declared after its accessors; as an int it reads 0 when absent.
     */
    public int getDefault_choice() {
        return default_choice;
    }

    public void setDefault_choice(int default_choice) {
        this.default_choice = default_choice;
    }

    /*是否默认显示*/
    private int default_choice;

    public String getSource_bar_code() {
        return source_bar_code;
    }

    public void setSource_bar_code(String source_bar_code) {
        this.source_bar_code = source_bar_code;
    }

    /**
     * bar_code and source_bar_code start as "" rather than null, so their getters return null only
     * if a setter was passed null.
     */
    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    /*是否提供配送*/
    private String delivery_flag;
    /*配送费用*/
    private String delivery_price;

    /**
     * delivery_flag and delivery_price are strings that start as null, unlike the float price
     * fields, so the delivery price must be parsed before use.
     */
    public String getDelivery_flag() {
        return delivery_flag;
    }

    public void setDelivery_flag(String delivery_flag) {
        this.delivery_flag = delivery_flag;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public float getSpec_cost() {
        return spec_cost;
    }

    public void setSpec_cost(float spec_cost) {
        this.spec_cost = spec_cost;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getDish_id() {
        return dish_id;
    }

    public void setDish_id(int dish_id) {
        this.dish_id = dish_id;
    }

    public int getGive_num() {
        return give_num;
    }

    public void setGive_num(int give_num) {
        this.give_num = give_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLeast_number() {
        return least_number;
    }

    public void setLeast_number(int least_number) {
        this.least_number = least_number;
    }

    /**
     * Returns the raw value, which is -1 unless it has been set.
     */
    public float getMember_price() {
        return member_price;
    }

    public void setMember_price(float member_price) {
        this.member_price = member_price;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    public String getSalepmt_bg_flag() {
        return salepmt_bg_flag;
    }

    public void setSalepmt_bg_flag(String salepmt_bg_flag) {
        this.salepmt_bg_flag = salepmt_bg_flag;
    }

    public int getSalepmt_id() {
        return salepmt_id;
    }

    public void setSalepmt_id(int salepmt_id) {
        this.salepmt_id = salepmt_id;
    }

    public float getSalepmt_price() {
        return salepmt_price;
    }

    public void setSalepmt_price(float salepmt_price) {
        this.salepmt_price = salepmt_price;
    }

    public String getSalepmt_sts() {
        return salepmt_sts;
    }

    public void setSalepmt_sts(String salepmt_sts) {
        this.salepmt_sts = salepmt_sts;
    }

    public String getSalepmt_type() {
        return salepmt_type;
    }

    public void setSalepmt_type(String salepmt_type) {
        this.salepmt_type = salepmt_type;
    }

    public float getSpec_price() {
        return spec_price;
    }

    public void setSpec_price(float spec_price) {
        this.spec_price = spec_price;
    }

    public String getSpec_unit() {
        return spec_unit;
    }

    public void setSpec_unit(String spec_unit) {
        this.spec_unit = spec_unit;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
    /**
     * fastjson serializes through the public getters, so every field with a getter appears,
     * including default_choice, the bar codes and the delivery fields. Delivery fields that are
     * still null are left out by fastjson's default settings.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
