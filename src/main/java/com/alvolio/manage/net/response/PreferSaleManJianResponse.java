/*
 * Carries one coupon-style record as flat fields with one get/set pair each. It holds int
 * identifiers, String type and status codes, money and quantity fields, the expiry settings, a set
 * of usage flags and a token, and implements Serializable so it can be Java-serialized. The class
 * neither derives nor validates anything, so every value is exactly what was last set and every
 * field starts at null or 0.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * Like the other response classes, it declares no serialVersionUID. Any change to its fields
 * alters the JVM-derived value and breaks reading back earlier serialized copies.
 */
public class PreferSaleManJianResponse implements Serializable{

    /**
     * id, company_id and dep_id are ints that read 0 when never set.
     */
    private int id;
    private int company_id;
    private int dep_id;
    private String coupon_type;
    private String coupon_sts;
    /**
     * create_user_id is a String, unlike the int identifiers above, so comparing it with an int id
     * needs a conversion.
     */
    private String create_user_id;
    private String create_time;
    private String note;
    /**
     * lowest_money and coupon_value hold amounts as text. No numeric format is enforced, so
     * callers must parse them and handle null.
     */
    private String lowest_money;
    private String coupon_value;
    private String issue_number;
    /**
     * receive_number and use_number are stored separately from been_receive_number and
     * been_use_number further down. None of the four is derived from another, so they can
     * disagree.
     */
    private String receive_number;
    private String use_number;
    /**
     * expiry_date_type, the fixed_time_* pair and the relative_time_* pair are set independently,
     * and setting one pair never clears the other.
     */
    private String expiry_date_type;
    private String fixed_time_start;
    private String fixed_time_end;
    private String relative_time_effect;
    private String relative_time_days;
    /**
     * usable_range, service_stage, holidays_can_use, need_appointment and can_share are all
     * Strings that accept any value, including null. Any meaning given to particular values lives
     * outside this class.
     */
    private String usable_range;
    private String service_stage;
    private String holidays_can_use;
    private String need_appointment;
    private String can_share;
    private String been_receive_number;
    private String been_use_number;

    /**
     * Not marked transient, so it is written out with the rest of the object under Java
     * serialization. Its getter returns it exactly as stored.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getCoupon_sts() {
        return coupon_sts;
    }

    public void setCoupon_sts(String coupon_sts) {
        this.coupon_sts = coupon_sts;
    }

    public String getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(String create_user_id) {
        this.create_user_id = create_user_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLowest_money() {
        return lowest_money;
    }

    public void setLowest_money(String lowest_money) {
        this.lowest_money = lowest_money;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getIssue_number() {
        return issue_number;
    }

    public void setIssue_number(String issue_number) {
        this.issue_number = issue_number;
    }

    public String getReceive_number() {
        return receive_number;
    }

    public void setReceive_number(String receive_number) {
        this.receive_number = receive_number;
    }

    public String getUse_number() {
        return use_number;
    }

    public void setUse_number(String use_number) {
        this.use_number = use_number;
    }

    public String getExpiry_date_type() {
        return expiry_date_type;
    }

    public void setExpiry_date_type(String expiry_date_type) {
        this.expiry_date_type = expiry_date_type;
    }

    public String getFixed_time_start() {
        return fixed_time_start;
    }

    public void setFixed_time_start(String fixed_time_start) {
        this.fixed_time_start = fixed_time_start;
    }

    public String getFixed_time_end() {
        return fixed_time_end;
    }

    public void setFixed_time_end(String fixed_time_end) {
        this.fixed_time_end = fixed_time_end;
    }

    public String getRelative_time_effect() {
        return relative_time_effect;
    }

    public void setRelative_time_effect(String relative_time_effect) {
        this.relative_time_effect = relative_time_effect;
    }

    public String getRelative_time_days() {
        return relative_time_days;
    }

    public void setRelative_time_days(String relative_time_days) {
        this.relative_time_days = relative_time_days;
    }

    public String getUsable_range() {
        return usable_range;
    }

    public void setUsable_range(String usable_range) {
        this.usable_range = usable_range;
    }

    public String getService_stage() {
        return service_stage;
    }

    public void setService_stage(String service_stage) {
        this.service_stage = service_stage;
    }

    public String getHolidays_can_use() {
        return holidays_can_use;
    }

    public void setHolidays_can_use(String holidays_can_use) {
        this.holidays_can_use = holidays_can_use;
    }

    public String getNeed_appointment() {
        return need_appointment;
    }

    public void setNeed_appointment(String need_appointment) {
        this.need_appointment = need_appointment;
    }

    public String getCan_share() {
        return can_share;
    }

    public void setCan_share(String can_share) {
        this.can_share = can_share;
    }

    public String getBeen_receive_number() {
        return been_receive_number;
    }

    public void setBeen_receive_number(String been_receive_number) {
        this.been_receive_number = been_receive_number;
    }

    public String getBeen_use_number() {
        return been_use_number;
    }

    public void setBeen_use_number(String been_use_number) {
        this.been_use_number = been_use_number;
    }
}
