/*
 * Serializable record of a member level with ids, names, a discount pair, a list of excluded
 * dishes, colour text and two string flags. The two-argument constructor sets only id and
 * level_name and leaves every other field null. Flags and numbers are all text, so callers compare
 * them as strings.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员等级; color 为 FourBean 的 JSON, check 为选中标记 "1"/"0"
 */
public class MemberLevel implements Serializable {
    private String id;
    private String company_id;
    private String dep_id;
    private String dep_name;
    private String token;
    private String level_name;
    /**
     * discount_type and discount are stored separately; this class does not validate one against
     * the other.
     */
    private String discount_type;
    private String discount;
    /**
     * barring_dishes stays null until it is set, so an unset list and an empty list are different
     * states.
     */
    private List<WithDishBean> barring_dishes;
    /**
     * color is opaque text here; callers parse it.
     */
    private String color;
    private String is_default;
    /**
     * check is a String, not a boolean, so a null check matches neither flag value.
     */
    private String check;

    public MemberLevel() {
    }

    public MemberLevel(String id, String level_name) {
        this.id = id;
        this.level_name = level_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDep_id() {
        return dep_id;
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }

    public String getDep_name() {
        return dep_name;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public List<WithDishBean> getBarring_dishes() {
        return barring_dishes;
    }

    public void setBarring_dishes(List<WithDishBean> barring_dishes) {
        this.barring_dishes = barring_dishes;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }
}
