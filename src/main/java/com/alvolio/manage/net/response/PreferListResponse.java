/*
 * Holds one page of promotion records: four int paging counters and a list of nested ListBean
 * rows. ListBean is a flat set of mostly String fields, each with one get/set pair. Both classes
 * implement Serializable, so a whole page can go through Java serialization, provided the List
 * object assigned to it is serializable too. No method computes or validates anything. Each
 * accessor reads or writes exactly one field, so every value comes from whatever fills the object.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's structure. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to read back with InvalidClassException.
 */
public class PreferListResponse implements Serializable {

    /**
     * pageNum, pageSize, pages and total are independent ints with no cross-checks. Nothing makes
     * pages agree with total and pageSize, or the list size agree with pageSize, so readers must
     * not assume they match. A counter that was never set reads as 0, which cannot be told apart
     * from a real zero.
     */
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    /**
     * Null until setList is called. setList keeps the caller's reference and getList returns that
     * same object, so a change made through either side shows up on the other.
     */
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the page. Its fields come in groups by prefix (coupon_*, full_dis_*, snd_dis_*,
     * specialty_dish_*, fixed_time_*, relative_time_*, effect_date_*) plus counts, all on one flat
     * bean, so a row leaves every group it does not use at null or 0. As a static nested class it
     * holds no reference to an outer instance, so it can be built and serialized on its own.
     */
    public static class ListBean implements Serializable {

        /**
         * Counts such as been_receive_number, been_use_number and issue_number are held as text,
         * while buy_num and give_num are ints. Any arithmetic on the text counts needs a parse
         * first and must cope with null.
         */
        private String been_receive_number;
        private String been_use_number;
        private int buy_num;
        private String coupon_sts;
        private String coupon_type;
        private String coupon_value;
        private String create_time;
        private String effect_date_end;
        private String effect_date_start;
        /**
         * expiry_date_type sits beside the fixed_time_* pair and the relative_time_* pair, but the
         * bean does not link them. Setting one pair never clears the other.
         */
        private String expiry_date_type;
        private String fixed_time_end;
        private String fixed_time_start;
        private String full_dis_mem;
        private String full_dis_rate;
        private int give_num;
        /**
         * The only int identifier on the row, so it reads 0 when never set.
         */
        private int id;
        private String issue_number;
        private String lowest_money;
        private String pmt_name;
        private String relative_time_days;
        private String relative_time_effect;
        private String snd_dis_quota;
        private String snd_dis_type;
        /**
         * Kept as a String here, whereas PreferSaleTeJiaResponse holds a field of the same name as
         * a float. Copying a value between the two classes needs an explicit conversion.
         */
        private String specialty_dish_common_price;
        private String specialty_dish_rate;
        /**
         * Starts as "0" rather than null, so a row whose filler never calls setSpecialty_dish_sts
         * still reports "0". The setter accepts any value, including null, which replaces that
         * default.
         */
        private String specialty_dish_sts = "0";
        public String getSpecialty_dish_sts() {
            return specialty_dish_sts;
        }

        public void setSpecialty_dish_sts(String specialty_dish_sts) {
            this.specialty_dish_sts = specialty_dish_sts;
        }

        public String getSpecialty_dish_common_price() {
            return specialty_dish_common_price;
        }

        public void setSpecialty_dish_common_price(String specialty_dish_common_price) {
            this.specialty_dish_common_price = specialty_dish_common_price;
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

        public String getExpiry_date_type() {
            return expiry_date_type;
        }

        public void setExpiry_date_type(String expiry_date_type) {
            this.expiry_date_type = expiry_date_type;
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



        public String getCoupon_sts() {
            return coupon_sts;
        }

        public void setCoupon_sts(String coupon_sts) {
            this.coupon_sts = coupon_sts;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Sits apart from its getter getFull_dis_rate further down, but like every accessor here
         * it only stores the value.
         */
        public void setFull_dis_rate(String full_dis_rate) {
            this.full_dis_rate = full_dis_rate;
        }

        public String getSnd_dis_quota() {
            return snd_dis_quota;
        }

        public void setSnd_dis_quota(String snd_dis_quota) {
            this.snd_dis_quota = snd_dis_quota;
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

        public int getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }


        public String getEffect_date_end() {
            return effect_date_end;
        }

        public void setEffect_date_end(String effect_date_end) {
            this.effect_date_end = effect_date_end;
        }

        public String getEffect_date_start() {
            return effect_date_start;
        }

        public void setEffect_date_start(String effect_date_start) {
            this.effect_date_start = effect_date_start;
        }

        public String getFixed_time_end() {
            return fixed_time_end;
        }

        public void setFixed_time_end(String fixed_time_end) {
            this.fixed_time_end = fixed_time_end;
        }

        public String getFixed_time_start() {
            return fixed_time_start;
        }

        public void setFixed_time_start(String fixed_time_start) {
            this.fixed_time_start = fixed_time_start;
        }

        public String getFull_dis_mem() {
            return full_dis_mem;
        }

        public void setFull_dis_mem(String full_dis_mem) {
            this.full_dis_mem = full_dis_mem;
        }

        public String getFull_dis_rate() {
            return full_dis_rate;
        }

        public int getGive_num() {
            return give_num;
        }

        public void setGive_num(int give_num) {
            this.give_num = give_num;
        }

        public String getIssue_number() {
            return issue_number;
        }

        public void setIssue_number(String issue_number) {
            this.issue_number = issue_number;
        }

        public String getPmt_name() {
            return pmt_name;
        }

        public void setPmt_name(String pmt_name) {
            this.pmt_name = pmt_name;
        }

        public String getSnd_dis_type() {
            return snd_dis_type;
        }

        public void setSnd_dis_type(String snd_dis_type) {
            this.snd_dis_type = snd_dis_type;
        }
        public String getSpecialty_dish_rate() {
            return specialty_dish_rate;
        }

        public void setSpecialty_dish_rate(String specialty_dish_rate) {
            this.specialty_dish_rate = specialty_dish_rate;
        }


    }
}
