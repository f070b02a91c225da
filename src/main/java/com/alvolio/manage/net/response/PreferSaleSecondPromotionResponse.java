/*
 * Carries one promotion record made of a name, effect_* timing fields, a dish_ids string and the
 * snd_dis_* settings. Every field is a String with one getter and one setter. The class implements
 * Serializable so the record can be Java-serialized, and because no accessor checks or converts
 * anything, every field starts as null until set.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

public class PreferSaleSecondPromotionResponse implements Serializable{

    private String pmt_name;
    private String effect_type;
    private String effect_date_start;
    private String effect_date_end;
    /**
     * effect_weeks, like the other effect_* fields, is free text. Any encoding of several values
     * in it is left to the code that fills and reads it.
     */
    private String effect_weeks;
    private String effect_time_start;
    private String effect_time_end;
    /**
     * One String rather than a list. The setter stores it unchanged, so splitting it into separate
     * ids is the reader's job.
     */
    private String dish_ids;
    /**
     * snd_dis_type and snd_dis_quota are both Strings. A numeric quota needs parsing, and nothing
     * here ties the quota's allowed values to the type.
     */
    private String snd_dis_type;
    private String snd_dis_quota;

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

    public String getDish_ids() {
        return dish_ids;
    }

    public void setDish_ids(String dish_ids) {
        this.dish_ids = dish_ids;
    }

    public String getSnd_dis_type() {
        return snd_dis_type;
    }

    public void setSnd_dis_type(String snd_dis_type) {
        this.snd_dis_type = snd_dis_type;
    }

    public String getSnd_dis_quota() {
        return snd_dis_quota;
    }

    public void setSnd_dis_quota(String snd_dis_quota) {
        this.snd_dis_quota = snd_dis_quota;
    }
}
