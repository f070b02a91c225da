/*
 * Carries the fields for adding a coupon-style offer for one department and company as a request
 * object that extends BaseRequest. The constructor fixes dep_id, dep_name and company_id and then
 * calls setToken(). Every other field is filled afterwards through its setter. toString turns the
 * object into JSON with fastjson, which reads the getter-backed properties, so the getter/setter
 * pairs decide which keys appear in that text.
 */
package com.alvolio.manage.net.request;

import com.alibaba.fastjson.JSON;

public class AddPreferRequest extends BaseRequest {
    /**
     * The three identity fields are the only ones the constructor takes. This class has no other
     * constructor, so their defaults of 0 and "" are replaced on every construction.
     */
    private int dep_id = 0;
    private String dep_name = "";
    private int company_id = 0;
    /**
     * coupon_type is the only option field held as an int, so left unset it is written as 0. The
     * String option fields below start as "" rather than null. fastjson skips only null values by
     * default, so it still writes each of them as an empty string when the caller never sets it.
     */
    private int coupon_type = 0;
    //优惠内容值（满减,代金券,两个）
    private String coupon_value = "";
    //有效期(0 固定期间/ 非0 相对时间)
    private String expiry_date_type = "";
    //固定时间 --- 起始时间
    private String fixed_time_start = "";
    //固定时间 --- 结束时间
    private String fixed_time_end = "";
    //是否适用节假日
    private String holidays_can_use = "";
    //可发行数量
    private String issue_number = "";
    ///最低消费金额(空代表不设置门槛)
    private String lowest_money = "";
    //是否需要预约
    private String need_appointment = "";
    //限定领取数量
    private String receive_number = "";
    //相对时间 天数
    private String relative_time_days = "";
    private String relative_time_effect="";
    //可用阶段(可同时选中多个阶段_eg_:_1,2,3_...)
    private String service_stage = "";//1-->早餐 2-->午餐 3-->下午茶 4-->晚餐 5-->夜宵
    //减免金额
    private String subtract_money = "";
    //限定使用数量(0 没有使用限制/ 非0 非0的使用限制)
    private String use_number = "";
    /**可分享*/
    private String can_share = "";

    public String getCan_share() {
        return can_share;
    }

    public void setCan_share(String can_share) {
        this.can_share = can_share;
    }

    public String getRelative_time_effect() {
        return relative_time_effect;
    }

    public void setRelative_time_effect(String relative_time_effect) {
        this.relative_time_effect = relative_time_effect;
    }

    /**
     * Callers must set coupon_type and the option fields before sending, because this constructor
     * leaves them at their defaults.
     */
    public AddPreferRequest(int dep_id, String dep_name, int company_id) {
        this.dep_id = dep_id;
        this.dep_name = dep_name;
        this.company_id = company_id;
        setToken();
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public String getDep_name() {
        return dep_name;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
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

    public String getHolidays_can_use() {
        return holidays_can_use;
    }

    public void setHolidays_can_use(String holidays_can_use) {
        this.holidays_can_use = holidays_can_use;
    }

    public String getIssue_number() {
        return issue_number;
    }

    public void setIssue_number(String issue_number) {
        this.issue_number = issue_number;
    }

    public String getLowest_money() {
        return lowest_money;
    }

    public void setLowest_money(String lowest_money) {
        this.lowest_money = lowest_money;
    }

    public String getNeed_appointment() {
        return need_appointment;
    }

    public void setNeed_appointment(String need_appointment) {
        this.need_appointment = need_appointment;
    }

    public String getReceive_number() {
        return receive_number;
    }

    public void setReceive_number(String receive_number) {
        this.receive_number = receive_number;
    }

    public String getRelative_time_days() {
        return relative_time_days;
    }

    public void setRelative_time_days(String relative_time_days) {
        this.relative_time_days = relative_time_days;
    }

    public String getService_stage() {
        return service_stage;
    }

    public void setService_stage(String service_stage) {
        this.service_stage = service_stage;
    }

    public String getSubtract_money() {
        return subtract_money;
    }

    public void setSubtract_money(String subtract_money) {
        this.subtract_money = subtract_money;
    }

    public String getUse_number() {
        return use_number;
    }

    public void setUse_number(String use_number) {
        this.use_number = use_number;
    }


    /**
     * Builds the JSON from getters, so a new field added without a getter would be missing from
     * this output. With non-null constructor arguments, all nineteen fields declared here appear,
     * most as empty strings.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
