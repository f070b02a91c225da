/*
 * Describes one taste or specification option: a price and an old_price kept as strings, names in
 * four language fields, an old_name, a need_i18n flag, a status and a checked flag. getKey
 * identifies an option by its four name fields, and toString prints it as JSON through fastjson.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;
import com.alvolio.manage.util.StringUtils;

import java.io.Serializable;

/**
 * <p>描述：餐桌口味，规格明细</p>
 */
public class TasteSonItem implements Serializable {

    /**
     * Prices are kept as text and start empty, so callers must parse them before doing arithmetic.
     */
    private String the_price = "";

    public String getThe_price() {
        return the_price;
    }

    public void setThe_price(String the_price) {
        this.the_price = the_price;
    }

    private String old_price = "";

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    private String rec_sts;
    private String name_zh = "";
    private String name_my = "";
    private int need_i18n = 0;
    private String name = "";
    private String name_en = "";
    /**
     * Separate from name: nothing here copies name into it, so it changes only through
     * setOld_name.
     */
    private String old_name = "";

    public String getOld_name() {
        return old_name;
    }

    public void setOld_name(String old_name) {
        this.old_name = old_name;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    /**
     * Starts false, so a new option is unchecked until setChecked(true) runs.
     */
    private boolean checked;

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getName_my() {
        return name_my;
    }

    public void setName_my(String name_my) {
        this.name_my = name_my;
    }

    public int getNeed_i18n() {
        return need_i18n;
    }

    public void setNeed_i18n(int need_i18n) {
        this.need_i18n = need_i18n;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * Formats name, name_en, name_zh and name_my, each passed through StringUtils.getStringText,
     * as four parts joined by "-". Price, status and checked do not affect the key. taste must not
     * be null.
     */
    public static String getKey(TasteSonItem taste) {
        return String.format("%s-%s-%s-%s",
                StringUtils.getStringText(taste.getName()),
                StringUtils.getStringText(taste.getName_en()),
                StringUtils.getStringText(taste.getName_zh()),
                StringUtils.getStringText(taste.getName_my()));

    }
}
