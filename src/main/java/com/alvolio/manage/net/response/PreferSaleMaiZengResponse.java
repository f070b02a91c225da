/*
 * Carries one promotion record that pairs a bought quantity and dish set with a given quantity and
 * dish set, plus a name and effect_* timing fields. It implements Serializable so the record can
 * be Java-serialized. Each accessor only reads or writes one field, so nothing here checks that
 * the quantities or dish lists are consistent.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

public class PreferSaleMaiZengResponse implements Serializable {

    /**
     * give_num and buy_num are ints that default to 0 when never set. Nothing here prevents zero
     * or negative values.
     */
    private int give_num;
    private String pmt_name;
    private String effect_type;
    private String effect_date_start;
    private String effect_date_end;
    private String effect_weeks;
    private int buy_num;
    private String effect_time_start;
    private String effect_time_end;
    /**
     * buy_dish_ids and give_dish_ids are separate free-form Strings. The class does not check that
     * either is non-empty, or that one overlaps or excludes the other.
     */
    private String buy_dish_ids;
    private String give_dish_ids;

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

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getGive_num() {
        return give_num;
    }

    public void setGive_num(int give_num) {
        this.give_num = give_num;
    }

    public String getBuy_dish_ids() {
        return buy_dish_ids;
    }

    public void setBuy_dish_ids(String buy_dish_ids) {
        this.buy_dish_ids = buy_dish_ids;
    }

    public String getGive_dish_ids() {
        return give_dish_ids;
    }

    public void setGive_dish_ids(String give_dish_ids) {
        this.give_dish_ids = give_dish_ids;
    }
}
