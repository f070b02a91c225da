/*
 * Deprecated dish specification holder that keeps unit, price and member price as strings and
 * least_number as an int, and prints itself as JSON. It declares only the five-argument
 * constructor, so it has no no-argument constructor.
 */
package com.alvolio.manage.base.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 菜品规格使用的bean类
 */
@Deprecated
public class SpecialBean implements Serializable {

    /**
     * id : 1
     * spec_unit : 小碗
     * spec_price : 9.00
     * member_price : -1.00
     * least_number : 1
     */

    private int id;
    private String spec_unit = "";
    private String spec_price = "";

    /**
     * Every field is assigned from the arguments, so the "" and 1 initializers are always
     * overwritten, and a null argument is stored as null.
     */
    public SpecialBean(int id, String spec_unit, String spec_price, String member_price, int least_number) {
        this.id = id;
        this.spec_unit = spec_unit;
        this.spec_price = spec_price;
        this.member_price = member_price;
        this.least_number = least_number;
    }

    /**
     * These fields are declared after the constructor, but field initializers still run before the
     * constructor body, so member_price and least_number end up holding the passed values.
     */
    private String member_price = "";
    private int least_number = 1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpec_unit() {
        return spec_unit;
    }

    public void setSpec_unit(String spec_unit) {
        this.spec_unit = spec_unit;
    }

    public String getSpec_price() {
        return spec_price;
    }

    public void setSpec_price(String spec_price) {
        this.spec_price = spec_price;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public int getLeast_number() {
        return least_number;
    }

    public void setLeast_number(int least_number) {
        this.least_number = least_number;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
