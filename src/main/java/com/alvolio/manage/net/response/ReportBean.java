/*
 * Holds performance report figures as plain strings, mostly grouped as a before value, a now value
 * and a proportion for the same measure, such as order_num_before, order_num_now and
 * order_num_proportion. Every accessor only reads or writes its own field, so no proportion is
 * computed here and whatever string is set is what comes back.
 */
package com.alvolio.manage.net.response;

/**
 * 業績報表
 */
public class ReportBean {
    /**
     * All fields are Strings and start as null, so a caller that does arithmetic must parse them
     * and handle null and non-numeric text itself.
     */
    private String before_comment;
    private String before_dish_original_total_price;
    private String before_get_coupons_number;
    private String before_on_account_total_price;
    private String before_use_coupons_number;
    private String before_visit_number;
    /**
     * A proportion is stored as given; nothing here ties it to its before and now pair, so
     * changing either figure leaves the proportion unchanged.
     */
    private String dish_original_total_price_proportion;
    /**
     * From here the naming puts the period last, as in net_count_before, while the comment,
     * coupon, visit and price fields above put it first, as in before_visit_number; code that
     * matches fields by name must allow for both orders.
     */
    private String net_count_before;
    private String net_count_now;
    private String net_count_proportion;
    /**
     * The comment, coupon and visit figures come only as before and now pairs with no proportion
     * field; among the period-first measures, only dish_original_total_price and
     * on_account_total_price have one.
     */
    private String now_comment;
    private String now_dish_original_total_price;
    private String now_get_coupons_number;
    private String now_on_account_total_price;
    private String now_use_coupons_number;
    private String now_visit_number;
    private String on_account_total_price_proportion;
    private String order_num_before;
    private String order_num_now;
    private String order_num_proportion;
    private String person_num_before;
    private String person_num_now;
    private String person_num_proportion;
    private String person_price_before;
    private String person_price_now;
    private String person_price_proportion;
    private String real_count_before;
    private String real_count_now;
    private String real_count_proportion;
    private String should_count_before;
    private String should_count_now;
    /**
     * The proportion for should_count is spelled shoule_count_proportion, and its accessors keep
     * that spelling, so callers reach it through getShoule_count_proportion and
     * setShoule_count_proportion rather than a should_ name.
     */
    private String shoule_count_proportion;

    /**
     * Accessors below do nothing but read or write one field; none trims, parses or defaults the
     * value, so a null that is set comes back as null.
     */
    public String getBefore_comment() {
        return before_comment;
    }

    public void setBefore_comment(String before_comment) {
        this.before_comment = before_comment;
    }

    public String getBefore_dish_original_total_price() {
        return before_dish_original_total_price;
    }

    public void setBefore_dish_original_total_price(String before_dish_original_total_price) {
        this.before_dish_original_total_price = before_dish_original_total_price;
    }

    public String getBefore_get_coupons_number() {
        return before_get_coupons_number;
    }

    public void setBefore_get_coupons_number(String before_get_coupons_number) {
        this.before_get_coupons_number = before_get_coupons_number;
    }

    public String getBefore_on_account_total_price() {
        return before_on_account_total_price;
    }

    public void setBefore_on_account_total_price(String before_on_account_total_price) {
        this.before_on_account_total_price = before_on_account_total_price;
    }

    public String getBefore_use_coupons_number() {
        return before_use_coupons_number;
    }

    public void setBefore_use_coupons_number(String before_use_coupons_number) {
        this.before_use_coupons_number = before_use_coupons_number;
    }

    public String getBefore_visit_number() {
        return before_visit_number;
    }

    public void setBefore_visit_number(String before_visit_number) {
        this.before_visit_number = before_visit_number;
    }

    public String getDish_original_total_price_proportion() {
        return dish_original_total_price_proportion;
    }

    /**
     * Setting a proportion does not touch the before or now figure, so the three must be kept in
     * step by whoever fills the report.
     */
    public void setDish_original_total_price_proportion(String dish_original_total_price_proportion) {
        this.dish_original_total_price_proportion = dish_original_total_price_proportion;
    }

    public String getNet_count_before() {
        return net_count_before;
    }

    public void setNet_count_before(String net_count_before) {
        this.net_count_before = net_count_before;
    }

    public String getNet_count_now() {
        return net_count_now;
    }

    public void setNet_count_now(String net_count_now) {
        this.net_count_now = net_count_now;
    }

    public String getNet_count_proportion() {
        return net_count_proportion;
    }

    public void setNet_count_proportion(String net_count_proportion) {
        this.net_count_proportion = net_count_proportion;
    }

    public String getNow_comment() {
        return now_comment;
    }

    public void setNow_comment(String now_comment) {
        this.now_comment = now_comment;
    }

    public String getNow_dish_original_total_price() {
        return now_dish_original_total_price;
    }

    public void setNow_dish_original_total_price(String now_dish_original_total_price) {
        this.now_dish_original_total_price = now_dish_original_total_price;
    }

    public String getNow_get_coupons_number() {
        return now_get_coupons_number;
    }

    public void setNow_get_coupons_number(String now_get_coupons_number) {
        this.now_get_coupons_number = now_get_coupons_number;
    }

    public String getNow_on_account_total_price() {
        return now_on_account_total_price;
    }

    public void setNow_on_account_total_price(String now_on_account_total_price) {
        this.now_on_account_total_price = now_on_account_total_price;
    }

    public String getNow_use_coupons_number() {
        return now_use_coupons_number;
    }

    public void setNow_use_coupons_number(String now_use_coupons_number) {
        this.now_use_coupons_number = now_use_coupons_number;
    }

    public String getNow_visit_number() {
        return now_visit_number;
    }

    public void setNow_visit_number(String now_visit_number) {
        this.now_visit_number = now_visit_number;
    }

    public String getOn_account_total_price_proportion() {
        return on_account_total_price_proportion;
    }

    public void setOn_account_total_price_proportion(String on_account_total_price_proportion) {
        this.on_account_total_price_proportion = on_account_total_price_proportion;
    }

    /**
     * Returns the string form; after setOrder_num_before("12") it returns "12", which the caller
     * must parse before comparing it with order_num_now.
     */
    public String getOrder_num_before() {
        return order_num_before;
    }

    public void setOrder_num_before(String order_num_before) {
        this.order_num_before = order_num_before;
    }

    public String getOrder_num_now() {
        return order_num_now;
    }

    public void setOrder_num_now(String order_num_now) {
        this.order_num_now = order_num_now;
    }

    public String getOrder_num_proportion() {
        return order_num_proportion;
    }

    public void setOrder_num_proportion(String order_num_proportion) {
        this.order_num_proportion = order_num_proportion;
    }

    public String getPerson_num_before() {
        return person_num_before;
    }

    public void setPerson_num_before(String person_num_before) {
        this.person_num_before = person_num_before;
    }

    public String getPerson_num_now() {
        return person_num_now;
    }

    public void setPerson_num_now(String person_num_now) {
        this.person_num_now = person_num_now;
    }

    public String getPerson_num_proportion() {
        return person_num_proportion;
    }

    public void setPerson_num_proportion(String person_num_proportion) {
        this.person_num_proportion = person_num_proportion;
    }

    public String getPerson_price_before() {
        return person_price_before;
    }

    public void setPerson_price_before(String person_price_before) {
        this.person_price_before = person_price_before;
    }

    public String getPerson_price_now() {
        return person_price_now;
    }

    public void setPerson_price_now(String person_price_now) {
        this.person_price_now = person_price_now;
    }

    public String getPerson_price_proportion() {
        return person_price_proportion;
    }

    public void setPerson_price_proportion(String person_price_proportion) {
        this.person_price_proportion = person_price_proportion;
    }

    public String getReal_count_before() {
        return real_count_before;
    }

    public void setReal_count_before(String real_count_before) {
        this.real_count_before = real_count_before;
    }

    public String getReal_count_now() {
        return real_count_now;
    }

    public void setReal_count_now(String real_count_now) {
        this.real_count_now = real_count_now;
    }

    public String getReal_count_proportion() {
        return real_count_proportion;
    }

    public void setReal_count_proportion(String real_count_proportion) {
        this.real_count_proportion = real_count_proportion;
    }

    public String getShould_count_before() {
        return should_count_before;
    }

    public void setShould_count_before(String should_count_before) {
        this.should_count_before = should_count_before;
    }

    public String getShould_count_now() {
        return should_count_now;
    }

    public void setShould_count_now(String should_count_now) {
        this.should_count_now = should_count_now;
    }

    /**
     * Reads the should_count proportion under its shoule_ spelling; should_count_before and
     * should_count_now keep the should_ form.
     */
    public String getShoule_count_proportion() {
        return shoule_count_proportion;
    }

    public void setShoule_count_proportion(String shoule_count_proportion) {
        this.shoule_count_proportion = shoule_count_proportion;
    }
}
