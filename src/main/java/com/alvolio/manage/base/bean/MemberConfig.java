/*
 * Serializable holder for membership settings: validity months, withdrawal cap, points earning and
 * redemption values, feature switches, recharge-bonus rules and expiry dates, plus a token and
 * store id. It only stores values through getters and setters; no rule, parse or check runs here.
 * Callers must interpret the switch strings and the JSON texts themselves.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

public class MemberConfig implements Serializable {

    private int expire_month;//时间区间有效月数
    /**
     * Stored as a double, unlike the whole-number point and cost fields; its range is not checked.
     */
    private double withdrawal_not_more_than_order;//提现金额不超过本店订单的
    /**
     * The earning and redemption values are plain ints that default to 0 when never set; any rate
     * computed from them is left to callers.
     */
    private int each_cost;//多少钱产生积分（消费金额）
    private int each_cost_points;//消费一次的积分
    private int opening_points;//开卡送积分
    private int deduct_one_coin_points;//购餐支付多少积分抵扣一元
    /**
     * These switches are held as strings, not booleans, so callers compare them against their own
     * codes.
     */
    private String is_member_points;//会员积分是否可用
    private String member_across_store;//会员是否跨店使用
    private String member_recharge;//是否开启会员充值赠送
    private String member_give_type;//会员充值赠送类型（0 固定赠送  1按比例赠送）
    /**
     * Both bonus rules arrive as raw JSON text and stay unparsed here; member_give_type selects
     * which of the two applies.
     */
    private String fix_info_json;//(1、固定赠送)
    private String ratio_info_json;//按比例赠送

    /**
     * The token is carried with the settings but no code here reads it.
     */
    private String token;
    private int dep_id;//门店值号
    /**
     * Both expiry dates are kept as strings, with no format check or parsing.
     */
    private String recharge_expire_date;//充值到期日期
    private String integral_expire_date;//积分到期日期

    public int getEach_cost() {
        return each_cost;
    }

    public void setEach_cost(int each_cost) {
        this.each_cost = each_cost;
    }

    public int getEach_cost_points() {
        return each_cost_points;
    }

    public void setEach_cost_points(int each_cost_points) {
        this.each_cost_points = each_cost_points;
    }

    public int getOpening_points() {
        return opening_points;
    }

    public void setOpening_points(int opening_points) {
        this.opening_points = opening_points;
    }

    public int getDeduct_one_coin_points() {
        return deduct_one_coin_points;
    }

    public void setDeduct_one_coin_points(int deduct_one_coin_points) {
        this.deduct_one_coin_points = deduct_one_coin_points;
    }

    public double getWithdrawal_not_more_than_order() {
        return withdrawal_not_more_than_order;
    }

    public void setWithdrawal_not_more_than_order(double withdrawal_not_more_than_order) {
        this.withdrawal_not_more_than_order = withdrawal_not_more_than_order;
    }

    public String getIs_member_points() {
        return is_member_points;
    }

    public void setIs_member_points(String is_member_points) {
        this.is_member_points = is_member_points;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMember_across_store() {
        return member_across_store;
    }

    public void setMember_across_store(String member_across_store) {
        this.member_across_store = member_across_store;
    }

    public String getMember_recharge() {
        return member_recharge;
    }

    public void setMember_recharge(String member_recharge) {
        this.member_recharge = member_recharge;
    }

    public String getMember_give_type() {
        return member_give_type;
    }

    public void setMember_give_type(String member_give_type) {
        this.member_give_type = member_give_type;
    }

    public String getFix_info_json() {
        return fix_info_json;
    }

    public void setFix_info_json(String fix_info_json) {
        this.fix_info_json = fix_info_json;
    }

    public String getRatio_info_json() {
        return ratio_info_json;
    }

    public void setRatio_info_json(String ratio_info_json) {
        this.ratio_info_json = ratio_info_json;
    }

    public String getRecharge_expire_date() {
        return recharge_expire_date;
    }

    public void setRecharge_expire_date(String recharge_expire_date) {
        this.recharge_expire_date = recharge_expire_date;
    }

    public int getExpire_month() {
        return expire_month;
    }

    public void setExpire_month(int expire_month) {
        this.expire_month = expire_month;
    }

    public String getIntegral_expire_date() {
        return integral_expire_date;
    }

    public void setIntegral_expire_date(String integral_expire_date) {
        this.integral_expire_date = integral_expire_date;
    }
}
