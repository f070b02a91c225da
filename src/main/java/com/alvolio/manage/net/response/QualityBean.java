/*
 * Holds one record's worth of string, int and double properties as a mutable bean that other code
 * fills through setters and reads through getters. No method validates, converts or links values,
 * so every getter returns exactly what was last set, or the field's initial value. Several
 * properties come in parallel copies with different key spellings, such as cityArea and city_area,
 * and each copy is stored separately. toString turns the whole object into JSON through fastjson,
 * which walks the public getters, so the getter names decide the JSON keys.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java derives one from the class
 * shape; adding, removing or retyping a field changes it, and bytes written under the earlier
 * shape then fail to deserialize.
 */
public class QualityBean implements Serializable {
    /**
     * Fields are private with snake_case names, and the matching accessors keep the same spelling
     * after get or set, for example dep_link with getDep_link; that spelling is what fastjson
     * turns back into a key in toString.
     */
    private String dep_link;
    private String applicant_dept_gate_photo;
    private String area_code;
    private String auditor;
    private String business_area;
    private String business_area_cn;
    private String business_area_en;
    /**
     * int and double fields start at 0 and 0.0, so an unset id reads as zero and cannot be told
     * apart from a real zero; String fields other than location start as null.
     */
    private int business_area_id;
    private String business_area_my;
    private String business_certificate_photo;
    private String check_sts;
    /**
     * cityArea and its Cn, En and My forms are separate from city_area and its _cn, _en and _my
     * forms below; writing one never updates the other, so code that reads one spelling must be
     * paired with code that writes the same one.
     */
    private String cityArea;
    private String cityAreaCn;
    private String cityAreaEn;
    private String cityAreaMy;
    /**
     * cityId is independent of city_id; both start at 0 and each has its own accessor pair.
     */
    private int cityId;
    private String city_area;
    private String city_area_cn;
    private String city_area_en;
    private String city_area_my;
    private int city_id;
    private String commit_phone;
    private int company_id;
    private String contact;
    /**
     * Times are kept as plain strings with no parsing or format check, so whatever text is set is
     * returned unchanged.
     */
    private String create_time;
    private String dep_address;
    private int dep_id;
    private String dep_logo;
    private String dep_phone;
    private String dep_sts;
    private String dept_inner_photo;
    private String dept_name;
    private String email;
    private String fa_back;
    private String fa_front;
    private String food_type;
    private String food_type_cn;
    private String food_type_en;
    private int food_type_id;
    private String food_type_my;
    private String halal;
    private int id;
    private String lang;
    /**
     * location is the only field given a starting value, so getLocation returns an empty string
     * rather than null until setLocation is called, and it returns null afterwards only if null is
     * passed in.
     */
    private String location = "";
    /**
     * lan and lon are plain doubles with no range check; an unset pair reads as 0.0 and 0.0.
     */
    private double lan;
    private double lon;
    private String online_sts;
    private String postal_code;
    private String reason;
    private String state_area;
    private String state_area_cn;
    private String state_area_en;
    private String state_area_my;
    private int state_id;
    /**
     * token is an ordinary String property, so toString puts it in the JSON output whenever it is
     * non-null, like any other field.
     */
    private String token;
    private String update_time;
    private String dep_tag;
    private String business_time;
    /**
     * seat_number is an int and store_area a double, while box, payment, wifi and park that follow
     * are held as strings with no check on their content.
     */
    private int seat_number;
    private double store_area;
    private String box;
    private String payment;
    private String wifi;
    private String park;
    private String introduce;
    /**
     * other_depts is a single String, so no list structure is kept here; any grouping is whatever
     * text the caller stores.
     */
    private String other_depts;

    /**
     * Accessors below only read or write their one field; fastjson derives each JSON key by
     * dropping get and lowercasing the first letter, so getDep_link becomes dep_link and
     * getCityArea becomes cityArea.
     */
    public String getDep_link() {
        return dep_link;
    }

    public void setDep_link(String dep_link) {
        this.dep_link = dep_link;
    }

    public String getApplicant_dept_gate_photo() {
        return applicant_dept_gate_photo;
    }

    public void setApplicant_dept_gate_photo(String applicant_dept_gate_photo) {
        this.applicant_dept_gate_photo = applicant_dept_gate_photo;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getBusiness_area() {
        return business_area;
    }

    public void setBusiness_area(String business_area) {
        this.business_area = business_area;
    }

    public String getBusiness_area_cn() {
        return business_area_cn;
    }

    public void setBusiness_area_cn(String business_area_cn) {
        this.business_area_cn = business_area_cn;
    }

    public String getBusiness_area_en() {
        return business_area_en;
    }

    public void setBusiness_area_en(String business_area_en) {
        this.business_area_en = business_area_en;
    }

    public int getBusiness_area_id() {
        return business_area_id;
    }

    public void setBusiness_area_id(int business_area_id) {
        this.business_area_id = business_area_id;
    }

    public String getBusiness_area_my() {
        return business_area_my;
    }

    public void setBusiness_area_my(String business_area_my) {
        this.business_area_my = business_area_my;
    }

    public String getBusiness_certificate_photo() {
        return business_certificate_photo;
    }

    public void setBusiness_certificate_photo(String business_certificate_photo) {
        this.business_certificate_photo = business_certificate_photo;
    }

    public String getCheck_sts() {
        return check_sts;
    }

    public void setCheck_sts(String check_sts) {
        this.check_sts = check_sts;
    }

    public String getCityArea() {
        return cityArea;
    }

    public void setCityArea(String cityArea) {
        this.cityArea = cityArea;
    }

    public String getCityAreaCn() {
        return cityAreaCn;
    }

    public void setCityAreaCn(String cityAreaCn) {
        this.cityAreaCn = cityAreaCn;
    }

    public String getCityAreaEn() {
        return cityAreaEn;
    }

    public void setCityAreaEn(String cityAreaEn) {
        this.cityAreaEn = cityAreaEn;
    }

    public String getCityAreaMy() {
        return cityAreaMy;
    }

    public void setCityAreaMy(String cityAreaMy) {
        this.cityAreaMy = cityAreaMy;
    }

    /**
     * Returns the camel-case copy; with cityId set to 5 and city_id left unset, this gives 5 while
     * getCity_id still gives 0.
     */
    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCity_area() {
        return city_area;
    }

    public void setCity_area(String city_area) {
        this.city_area = city_area;
    }

    public String getCity_area_cn() {
        return city_area_cn;
    }

    public void setCity_area_cn(String city_area_cn) {
        this.city_area_cn = city_area_cn;
    }

    public String getCity_area_en() {
        return city_area_en;
    }

    public void setCity_area_en(String city_area_en) {
        this.city_area_en = city_area_en;
    }

    public String getCity_area_my() {
        return city_area_my;
    }

    public void setCity_area_my(String city_area_my) {
        this.city_area_my = city_area_my;
    }

    /**
     * Reads only the snake_case copy, which setCityId never writes.
     */
    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCommit_phone() {
        return commit_phone;
    }

    public void setCommit_phone(String commit_phone) {
        this.commit_phone = commit_phone;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDep_address() {
        return dep_address;
    }

    public void setDep_address(String dep_address) {
        this.dep_address = dep_address;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public String getDep_logo() {
        return dep_logo;
    }

    public void setDep_logo(String dep_logo) {
        this.dep_logo = dep_logo;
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

    public String getDept_inner_photo() {
        return dept_inner_photo;
    }

    public void setDept_inner_photo(String dept_inner_photo) {
        this.dept_inner_photo = dept_inner_photo;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFa_back() {
        return fa_back;
    }

    public void setFa_back(String fa_back) {
        this.fa_back = fa_back;
    }

    public String getFa_front() {
        return fa_front;
    }

    public void setFa_front(String fa_front) {
        this.fa_front = fa_front;
    }

    public String getFood_type() {
        return food_type;
    }

    public void setFood_type(String food_type) {
        this.food_type = food_type;
    }

    public String getFood_type_cn() {
        return food_type_cn;
    }

    public void setFood_type_cn(String food_type_cn) {
        this.food_type_cn = food_type_cn;
    }

    public String getFood_type_en() {
        return food_type_en;
    }

    public void setFood_type_en(String food_type_en) {
        this.food_type_en = food_type_en;
    }

    public int getFood_type_id() {
        return food_type_id;
    }

    public void setFood_type_id(int food_type_id) {
        this.food_type_id = food_type_id;
    }

    public String getFood_type_my() {
        return food_type_my;
    }

    public void setFood_type_my(String food_type_my) {
        this.food_type_my = food_type_my;
    }

    public String getHalal() {
        return halal;
    }

    public void setHalal(String halal) {
        this.halal = halal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Never returns null on a fresh instance, because of the empty-string initializer on the
     * field.
     */
    public String getLocation() {
        return location;
    }

    /**
     * Accepts null and stores it as given, which undoes the empty-string default.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns 0.0 until setLan is called, and nothing here distinguishes that from a real 0.0.
     */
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

    public String getOnline_sts() {
        return online_sts;
    }

    public void setOnline_sts(String online_sts) {
        this.online_sts = online_sts;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getState_area() {
        return state_area;
    }

    public void setState_area(String state_area) {
        this.state_area = state_area;
    }

    public String getState_area_cn() {
        return state_area_cn;
    }

    public void setState_area_cn(String state_area_cn) {
        this.state_area_cn = state_area_cn;
    }

    public String getState_area_en() {
        return state_area_en;
    }

    public void setState_area_en(String state_area_en) {
        this.state_area_en = state_area_en;
    }

    public String getState_area_my() {
        return state_area_my;
    }

    public void setState_area_my(String state_area_my) {
        this.state_area_my = state_area_my;
    }

    public int getState_id() {
        return state_id;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getDep_tag() {
        return dep_tag;
    }

    public void setDep_tag(String dep_tag) {
        this.dep_tag = dep_tag;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public int getSeat_number() {
        return seat_number;
    }

    public void setSeat_number(int seat_number) {
        this.seat_number = seat_number;
    }

    public double getStore_area() {
        return store_area;
    }

    public void setStore_area(double store_area) {
        this.store_area = store_area;
    }

    public String getBox() {
        return box;
    }

    public void setBox(String box) {
        this.box = box;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public String getPark() {
        return park;
    }

    public void setPark(String park) {
        this.park = park;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getOther_depts() {
        return other_depts;
    }

    public void setOther_depts(String other_depts) {
        this.other_depts = other_depts;
    }

    /**
     * Output contains one key per getter, named as described above; fastjson by default leaves out
     * properties whose value is null, so unset String fields do not appear, while unset numbers
     * appear with their zero value and location appears as an empty string.
     */
    @Override
    public String toString() {
        // Builds the full JSON string on every call, so each log or debug print of an instance
        // walks all of its getters.
        return JSON.toJSONString(this);
    }
}
