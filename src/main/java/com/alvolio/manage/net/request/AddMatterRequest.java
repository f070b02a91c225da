/*
 * Holds the department id, name, price, member price and is_use flag for an add-on item. The class
 * is Serializable and declares its fields after the accessors. setToken() is called only inside
 * setDep_id, not by any constructor, so the constructors that take dep_id assign the field without
 * running it. No toString override is present here.
 */
package com.alvolio.manage.net.request;

import java.io.Serializable;

public class AddMatterRequest extends BaseRequest implements Serializable {
    /**
     * dep_id : 9
     * add_name : 提交
     * price : -2.00
     * member_price:2.00
     */
    private int is_use;
    /**
     * Assigns dep_id straight to the field, bypassing setDep_id, so setToken() is not called here.
     */
    public AddMatterRequest(int dep_id) {
        this.dep_id = dep_id;
    }
    /**
     * is_use is an int with no initializer, so it reads 0 until setIs_use is called.
     */
    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public AddMatterRequest(int dep_id, String add_name, String price) {
        this.dep_id = dep_id;
        this.add_name = add_name;
        this.price = price;
    }
    public AddMatterRequest() {

    }
    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
        setToken();
    }

    public String getAdd_name() {
        return add_name;
    }

    public void setAdd_name(String add_name) {
        this.add_name = add_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }
    private int dep_id;

    private String add_name;
    private String price;
    private String member_price;
}
