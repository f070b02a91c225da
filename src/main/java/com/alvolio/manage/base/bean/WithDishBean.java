/*
 * Serializable dish entry with ids as ints and names, units, title and prices as strings. It has
 * only accessors and two constructors, so no price is parsed or checked here.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 活动/会员等级关联的菜品
 */
public class WithDishBean implements Serializable {
    /**
     * dish_id and spec_id are primitive ints, so an unset id reads as 0 rather than null.
     */
    private int dish_id;
    private String dish_name;
    private int spec_id;
    private String spec_unit;
    private String weight_spec;
    private String title;
    /**
     * price and salepmt_price are strings; any arithmetic needs them parsed first.
     */
    private String price;
    private String salepmt_price;

    public WithDishBean() {
    }

    /**
     * Fills only title and price; both ids stay 0 and the other strings stay null.
     */
    public WithDishBean(String title, String price) {
        this.title = title;
        this.price = price;
    }

    public int getDish_id() {
        return dish_id;
    }

    public void setDish_id(int dish_id) {
        this.dish_id = dish_id;
    }

    public String getDish_name() {
        return dish_name;
    }

    public void setDish_name(String dish_name) {
        this.dish_name = dish_name;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_unit() {
        return spec_unit;
    }

    public void setSpec_unit(String spec_unit) {
        this.spec_unit = spec_unit;
    }

    public String getWeight_spec() {
        return weight_spec;
    }

    public void setWeight_spec(String weight_spec) {
        this.weight_spec = weight_spec;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSalepmt_price() {
        return salepmt_price;
    }

    public void setSalepmt_price(String salepmt_price) {
        this.salepmt_price = salepmt_price;
    }
}
