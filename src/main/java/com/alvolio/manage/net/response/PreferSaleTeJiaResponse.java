/*
 * Carries one promotion record made of a name, effect_* timing fields, a dish_ids string and the
 * specialty_dish_* settings, plus a salepmt_limit value. It implements Serializable so the record
 * can be Java-serialized. Each accessor reads or writes one field with no checks, so the record
 * holds exactly what was set, apart from two fields that start with non-null values.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

public class PreferSaleTeJiaResponse implements Serializable{

    private String pmt_name;
    private String effect_type;
    private String effect_date_start;
    private String effect_date_end;
    private String effect_weeks;
    private String effect_time_start;
    private String effect_time_end;
    private String specialty_dish_rate;
    private String dish_ids;
    /**
     * Starts as "0" instead of null, so a record that never has setSpecialty_dish_sts called still
     * reports "0". The setter can replace it with any value, including null.
     */
    private String specialty_dish_sts = "0";
    /**
     * A float that defaults to 0.0f, so an unset price reads as zero. Binary float cannot hold
     * many decimal amounts exactly: 0.1f is stored as about 0.100000001, so exact comparisons or
     * sums of prices can drift.
     */
    private float specialty_dish_common_price;
    /**
     * Kept as a String, so any numeric limit needs a parse that handles null.
     */
    private String salepmt_limit;

    public String getSalepmt_limit() {
        return salepmt_limit;
    }

    public void setSalepmt_limit(String salepmt_limit) {
        this.salepmt_limit = salepmt_limit;
    }

    public float getSpecialty_dish_common_price() {
        return specialty_dish_common_price;
    }

    public void setSpecialty_dish_common_price(float specialty_dish_common_price) {
        this.specialty_dish_common_price = specialty_dish_common_price;
    }

    public String getSpecialty_dish_sts() {
        return specialty_dish_sts;
    }

    public void setSpecialty_dish_sts(String specialty_dish_sts) {
        this.specialty_dish_sts = specialty_dish_sts;
    }

    public String getPmt_name() {
        return pmt_name;
    }

    public void setPmt_name(String pmt_name) {
        this.pmt_name = pmt_name;
    }

    public String getEffect_type() {
        return effect_type;
    }

    public void setEffect_type(String effect_type) {
        this.effect_type = effect_type;
    }

    public String getEffect_date_start() {
        return effect_date_start;
    }

    public void setEffect_date_start(String effect_date_start) {
        this.effect_date_start = effect_date_start;
    }

    public String getEffect_date_end() {
        return effect_date_end;
    }

    public void setEffect_date_end(String effect_date_end) {
        this.effect_date_end = effect_date_end;
    }

    public String getEffect_weeks() {
        return effect_weeks;
    }

    public void setEffect_weeks(String effect_weeks) {
        this.effect_weeks = effect_weeks;
    }

    public String getEffect_time_start() {
        return effect_time_start;
    }

    public void setEffect_time_start(String effect_time_start) {
        this.effect_time_start = effect_time_start;
    }

    public String getEffect_time_end() {
        return effect_time_end;
    }

    public void setEffect_time_end(String effect_time_end) {
        this.effect_time_end = effect_time_end;
    }

    public String getSpecialty_dish_rate() {
        return specialty_dish_rate;
    }

    public void setSpecialty_dish_rate(String specialty_dish_rate) {
        this.specialty_dish_rate = specialty_dish_rate;
    }

    public String getDish_ids() {
        return dish_ids;
    }

    public void setDish_ids(String dish_ids) {
        this.dish_ids = dish_ids;
    }
}
