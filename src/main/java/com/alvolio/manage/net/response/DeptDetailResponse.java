/*
 * Holds one store's detail record as a mutable, serializable bean. Each private field is read and
 * written only through its matching getter and setter, with no validation, conversion or
 * defaulting, so a value comes back exactly as it was stored. No field depends on another, so
 * callers fill whichever they have and read the rest as null, 0 or 0.0.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so Java serialization derives one from the class
 * shape. Adding, removing or retyping a field changes it, and bytes written under the earlier
 * shape then fail to read back. Any value placed in the Object-typed fields must itself be
 * serializable, or writing the object throws NotSerializableException.
 */
public class DeptDetailResponse implements Serializable {

    /**
     * Primitive int, so an unset ID reads as 0 rather than null, and a caller cannot tell a
     * missing ID from a stored 0.
     */
    private int dep_ID ; //门店ID
    private String dep_comp_name ; //门店名称
    private String dep_comp_short_name ; //店铺英文名
    private String dep_shopowner ; //门店负责人
    private String dep_mobile ; //门店负责人电话
    private String dep_phone ; //门店电话
    private String dep_sts ; //新增门店状态
    private String dep_type ; //门店类型
    private String start_business_time; //开店时间
    private String food_type; //菜系
    /**
     * city_area, business_area, geo_code, dep_tag, token and pwd are typed Object, so they accept
     * any value, from a string to a nested structure. Code reading them must check the runtime
     * type before casting, because a wrong cast fails only at run time with ClassCastException.
     */
    private Object city_area; //县城
    private Object business_area; //省市
    private String dep_logo; //公司LOGO
    private String open_time_start; //营业开始时间
    private String open_time_end; //营业结束时间
    private String dep_address; //门店地址
    private String dep_note; //门店详细介绍
    /**
     * lan and lon are primitive doubles that start at 0.0, so an unset pair cannot be told apart
     * from a stored 0.0, 0.0.
     */
    private double lan;
    private double lon;
    private Object geo_code; //地址经纬度
    private Object dep_tag;
    private Object token;
    private Object pwd;

    /**
     * Returns the stored reference itself, not a copy, so a mutable object placed here is shared
     * with whoever set it.
     */
    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public int getDep_ID() {
        return dep_ID;
    }

    public void setDep_ID(int dep_ID) {
        this.dep_ID = dep_ID;
    }

    public String getDep_comp_name() {
        return dep_comp_name;
    }

    public void setDep_comp_name(String dep_comp_name) {
        this.dep_comp_name = dep_comp_name;
    }

    public String getDep_comp_short_name() {
        return dep_comp_short_name;
    }

    public void setDep_comp_short_name(String dep_comp_short_name) {
        this.dep_comp_short_name = dep_comp_short_name;
    }

    public String getDep_shopowner() {
        return dep_shopowner;
    }

    public void setDep_shopowner(String dep_shopowner) {
        this.dep_shopowner = dep_shopowner;
    }

    public String getDep_mobile() {
        return dep_mobile;
    }

    public void setDep_mobile(String dep_mobile) {
        this.dep_mobile = dep_mobile;
    }

    public Object getPwd() {
        return pwd;
    }

    public void setPwd(Object pwd) {
        this.pwd = pwd;
    }

    public String getDep_phone() {
        return dep_phone;
    }

    public void setDep_phone(String dep_phone) {
        this.dep_phone = dep_phone;
    }

    public String getDep_sts() {
        return dep_sts;
    }

    public void setDep_sts(String dep_sts) {
        this.dep_sts = dep_sts;
    }

    public String getDep_type() {
        return dep_type;
    }

    public void setDep_type(String dep_type) {
        this.dep_type = dep_type;
    }

    public String getStart_business_time() {
        return start_business_time;
    }

    public void setStart_business_time(String start_business_time) {
        this.start_business_time = start_business_time;
    }

    public String getFood_type() {
        return food_type;
    }

    public void setFood_type(String food_type) {
        this.food_type = food_type;
    }

    public Object getCity_area() {
        return city_area;
    }

    public void setCity_area(Object city_area) {
        this.city_area = city_area;
    }

    public Object getBusiness_area() {
        return business_area;
    }

    public void setBusiness_area(Object business_area) {
        this.business_area = business_area;
    }

    public String getDep_logo() {
        return dep_logo;
    }

    public void setDep_logo(String dep_logo) {
        this.dep_logo = dep_logo;
    }

    public String getOpen_time_start() {
        return open_time_start;
    }

    public void setOpen_time_start(String open_time_start) {
        this.open_time_start = open_time_start;
    }

    public String getOpen_time_end() {
        return open_time_end;
    }

    public void setOpen_time_end(String open_time_end) {
        this.open_time_end = open_time_end;
    }

    public String getDep_address() {
        return dep_address;
    }

    public void setDep_address(String dep_address) {
        this.dep_address = dep_address;
    }

    public String getDep_note() {
        return dep_note;
    }

    public void setDep_note(String dep_note) {
        this.dep_note = dep_note;
    }

    public double getLan() {
        return lan;
    }

    public void setLan(double lan) {
        this.lan = lan;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public Object getGeo_code() {
        return geo_code;
    }

    public void setGeo_code(Object geo_code) {
        this.geo_code = geo_code;
    }

    public Object getDep_tag() {
        return dep_tag;
    }

    public void setDep_tag(Object dep_tag) {
        this.dep_tag = dep_tag;
    }
}
