/*
 * Holds a department's business settings as a plain bean. These cover ids, order and reply
 * options, discount, tax and service-cost values, print, banner and inventory-warning options, and
 * timestamps kept as strings. Each getter and setter only stores and returns its field, so any
 * range or format checks sit with whoever fills or reads it. Most field declarations come after
 * the last setter, which has no effect on the accessors. toString renders the object as JSON
 * through fastjson.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class BussinessInfoResponse implements Serializable {
    private int id;
    private int dep_id;
    /**
     * The int ids default to 0, so a record never given a value cannot be told apart from one
     * whose id really is 0.
     */
    private int faher_ID;
    private String deal_item; //交易明细
    private String call_item;//明细项
    /**
     * discount_rate is a primitive float and reads 0.0 when unset. cost_rate and taxes_rate
     * further down are boxed Float and can be null.
     */
    private float discount_rate;//折扣溢出利润率
    private String not_discount_type;///不可用折扣类型
    private String discount_status;
    private String order_mode;//下单模式
    private String auto_reply;//自动回复
    private String reply_note;//回复话术
    private String take_out_service_charge;

    /**
     * fastjson builds the text from the getters and by default skips null properties. Unset String
     * and Float fields are therefore missing from the output, while unset ints still appear as 0.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public String getTake_out_service_charge() {
        return take_out_service_charge;
    }

    public void setTake_out_service_charge(String take_out_service_charge) {
        this.take_out_service_charge = take_out_service_charge;
    }

    private String pay_type;

    public String getAuto_reply() {
        return auto_reply;
    }

    public void setAuto_reply(String auto_reply) {
        this.auto_reply = auto_reply;
    }

    public String getBanner_display() {
        return banner_display;
    }

    public void setBanner_display(String banner_display) {
        this.banner_display = banner_display;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public int getBilling_number() {
        return billing_number;
    }

    public void setBilling_number(int billing_number) {
        this.billing_number = billing_number;
    }

    public String getBusiness_register_num() {
        return business_register_num;
    }

    public void setBusiness_register_num(String business_register_num) {
        this.business_register_num = business_register_num;
    }

    public int getCall_interval() {
        return call_interval;
    }

    public void setCall_interval(int call_interval) {
        this.call_interval = call_interval;
    }

    public String getCall_item() {
        return call_item;
    }

    public void setCall_item(String call_item) {
        this.call_item = call_item;
    }

    public String getClean_table_type() {
        return clean_table_type;
    }

    public void setClean_table_type(String clean_table_type) {
        this.clean_table_type = clean_table_type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    /**
     * Returns a boxed Float that may be null. Assigning it to a float unboxes it and throws
     * NullPointerException in that case, so check for null first.
     */
    public Float getCost_rate() {
        return cost_rate;
    }

    public void setCost_rate(Float cost_rate) {
        this.cost_rate = cost_rate;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDeal_item() {
        return deal_item;
    }

    public void setDeal_item(String deal_item) {
        this.deal_item = deal_item;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public float getDiscount_rate() {
        return discount_rate;
    }

    public void setDiscount_rate(float discount_rate) {
        this.discount_rate = discount_rate;
    }

    public String getDiscount_status() {
        return discount_status;
    }

    public void setDiscount_status(String discount_status) {
        this.discount_status = discount_status;
    }

    public int getFaher_ID() {
        return faher_ID;
    }

    public void setFaher_ID(int faher_ID) {
        this.faher_ID = faher_ID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInvt_estimate_clear() {
        return invt_estimate_clear;
    }

    public void setInvt_estimate_clear(int invt_estimate_clear) {
        this.invt_estimate_clear = invt_estimate_clear;
    }

    public String getInvt_remind_way() {
        return invt_remind_way;
    }

    public void setInvt_remind_way(String invt_remind_way) {
        this.invt_remind_way = invt_remind_way;
    }

    public int getInvt_warning() {
        return invt_warning;
    }

    public void setInvt_warning(int invt_warning) {
        this.invt_warning = invt_warning;
    }

    public String getLeft_deal() {
        return left_deal;
    }

    public void setLeft_deal(String left_deal) {
        this.left_deal = left_deal;
    }

    public String getNot_discount_type() {
        return not_discount_type;
    }

    public void setNot_discount_type(String not_discount_type) {
        this.not_discount_type = not_discount_type;
    }

    public String getOpen_invt_warning() {
        return open_invt_warning;
    }

    public void setOpen_invt_warning(String open_invt_warning) {
        this.open_invt_warning = open_invt_warning;
    }

    public String getOrder_mode() {
        return order_mode;
    }

    public void setOrder_mode(String order_mode) {
        this.order_mode = order_mode;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPrint_info() {
        return print_info;
    }

    public void setPrint_info(String print_info) {
        this.print_info = print_info;
    }

    public String getPrint_type() {
        return print_type;
    }

    public void setPrint_type(String print_type) {
        this.print_type = print_type;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getReply_note() {
        return reply_note;
    }

    public void setReply_note(String reply_note) {
        this.reply_note = reply_note;
    }

    public String getServer_cost() {
        return server_cost;
    }

    public void setServer_cost(String server_cost) {
        this.server_cost = server_cost;
    }

    public String getServer_rate_num() {
        return server_rate_num;
    }

    public void setServer_rate_num(String server_rate_num) {
        this.server_rate_num = server_rate_num;
    }

    public String getServer_taxes() {
        return server_taxes;
    }

    public void setServer_taxes(String server_taxes) {
        this.server_taxes = server_taxes;
    }

    public String getSign_dish_display() {
        return sign_dish_display;
    }

    public void setSign_dish_display(String sign_dish_display) {
        this.sign_dish_display = sign_dish_display;
    }

    /**
     * Follows the same null rule as getCost_rate: unboxing a null taxes_rate into a float throws
     * NullPointerException.
     */
    public Float getTaxes_rate() {
        return taxes_rate;
    }

    public void setTaxes_rate(Float taxes_rate) {
        this.taxes_rate = taxes_rate;
    }

    /**
     * token is a plain String property of this bean. Nothing in this class fills it, so it stays
     * null until setToken(String) is called.
     */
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

    private String banner_display;
    private String banner_url;
    /**
     * billing_number, call_interval, invt_warning and invt_estimate_clear are ints and read 0 when
     * absent. The other settings are Strings or Floats that stay null until set.
     */
    private int billing_number;

    private String business_register_num;
    private int call_interval;
    private String clean_table_type;
    private String company_name;
    private Float cost_rate;
    /**
     * create_time and update_time are kept as raw strings. This class neither parses nor compares
     * them, so any date handling belongs to the caller.
     */
    private String create_time;
    private String invt_remind_way;
    private int invt_warning;
    private int invt_estimate_clear;

    private String left_deal;
    private String open_invt_warning;
    private String print_info;
    private String print_type;
    private String prompt;
    private String server_cost;
    private String server_rate_num;
    private String server_taxes;
    private String sign_dish_display;
    private Float taxes_rate;
    private String token;
    private String update_time;


}
