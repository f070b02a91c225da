/*
 * Carries one promotion record as flat fields with a getter and setter each, and implements
 * Serializable so the record can be Java-serialized. It holds int identifiers, a name, a set of
 * effect_* fields describing when the record applies, a dish_ids string and the full_dis_*
 * settings. Every accessor reads or writes only its own field, and no value is checked or derived.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

public class PreferSaleDaZheResponse implements Serializable{

    /**
     * A single String, not a list. How several ids are packed into it is up to whoever fills and
     * reads it, and the setter stores it unchanged.
     */
    private String dish_ids;
    /**
     * id, company_id and dep_id are ints that default to 0 when never set, so a 0 from the getter
     * cannot be told apart from a missing value.
     */
    private int id;
    private int company_id;
    private String pmt_name;
    /**
     * effect_type is stored next to the date, weeks and time fields, and nothing here requires any
     * of them to be filled for a given effect_type.
     */
    private String effect_type;
    private String effect_date_start;
    private String effect_date_end;
    private String effect_weeks;
    private String effect_time_start;
    private String effect_time_end;
    /**
     * The full_dis_* values are all Strings. Numeric use needs a parse that handles null and
     * non-numeric text.
     */
    private String full_dis_exclude_types;
    private String full_dis_rate;
    private String full_dis_mem;
    private int dep_id;

    public String getDish_ids() {
        return dish_ids;
    }

    public void setDish_ids(String dish_ids) {
        this.dish_ids = dish_ids;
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

    public String getFull_dis_exclude_types() {
        return full_dis_exclude_types;
    }

    public void setFull_dis_exclude_types(String full_dis_exclude_types) {
        this.full_dis_exclude_types = full_dis_exclude_types;
    }

    public String getFull_dis_rate() {
        return full_dis_rate;
    }

    public void setFull_dis_rate(String full_dis_rate) {
        this.full_dis_rate = full_dis_rate;
    }

    public String getFull_dis_mem() {
        return full_dis_mem;
    }

    public void setFull_dis_mem(String full_dis_mem) {
        this.full_dis_mem = full_dis_mem;
    }
}
