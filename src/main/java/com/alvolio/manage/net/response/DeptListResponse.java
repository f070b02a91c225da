/*
 * Carries one store's ids, name, logo, address and area fields, plus a checked flag, as a
 * serializable bean. Its toString renders the whole object as a JSON string through fastjson.
 * Because of that, every property with a getter, including checked, ends up in that text.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 门店(当前门店); dep_ID 为门店id, faher_ID 为公司id, checked 为界面选中
 */
public class DeptListResponse implements Serializable {
    /**
     * Both ids are primitive ints, so an unset value reads as 0 rather than null and cannot be
     * told apart from a real id of 0.
     */
    private int dep_ID;
    private int faher_ID;
    private String dep_comp_name;
    private String dep_logo;
    private String dep_address;
    private String city_area;
    private String state_area;
    private String food_type;
    private boolean checked;

    public int getDep_ID() {
        return dep_ID;
    }

    public void setDep_ID(int dep_ID) {
        this.dep_ID = dep_ID;
    }

    public int getFaher_ID() {
        return faher_ID;
    }

    public void setFaher_ID(int faher_ID) {
        this.faher_ID = faher_ID;
    }

    public String getDep_comp_name() {
        return dep_comp_name;
    }

    public void setDep_comp_name(String dep_comp_name) {
        this.dep_comp_name = dep_comp_name;
    }

    public String getDep_logo() {
        return dep_logo;
    }

    public void setDep_logo(String dep_logo) {
        this.dep_logo = dep_logo;
    }

    public String getDep_address() {
        return dep_address;
    }

    public void setDep_address(String dep_address) {
        this.dep_address = dep_address;
    }

    public String getCity_area() {
        return city_area;
    }

    public void setCity_area(String city_area) {
        this.city_area = city_area;
    }

    public String getState_area() {
        return state_area;
    }

    public void setState_area(String state_area) {
        this.state_area = state_area;
    }

    public String getFood_type() {
        return food_type;
    }

    public void setFood_type(String food_type) {
        this.food_type = food_type;
    }

    /**
     * Named getChecked rather than isChecked, but bean-style readers still derive the property
     * name checked from it, so the JSON key stays checked.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // SPUtil stores this bean through toString, and reads it back as JSON.
        return JSON.toJSONString(this);
    }
}
