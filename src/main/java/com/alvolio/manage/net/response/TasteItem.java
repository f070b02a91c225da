/*
 * Describes a taste or specification category: its name in several language fields, flags for
 * single or multiple choice and for mandatory, a list of TasteSonItem details, and old_name and
 * old_mandatory kept beside the current values. getKey joins the four name fields into one string.
 * toString prints the object as JSON through fastjson.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;
import com.alvolio.manage.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：餐桌口味列表数据</p>
 */
public class TasteItem implements Serializable {

    private String taste_name_en = "";

    private int need_i18n = 0;
    //口味，规格分类
    private String taste_name = "";
    private int is_sys = 0;
    //口味，规格类型：0：单选,1:多选
    private String single_multiple = "0";

    private int dep_id;
    //口味ma名
    private String taste_name_my = "";
    //口味简体中文
    private String taste_name_zh = "";
    //口味，规格明细数据
    private List<TasteSonItem> taste_list;

    /**
     * old_name and old_mandatory are separate copies that no code here keeps in step with
     * taste_name or mandatory. They change only through their own setters.
     */
    private String old_name = "";
    private boolean checked = false;

    public String getMandatory() {
        return mandatory;
    }

    public void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    public String getOld_mandatory() {
        return old_mandatory;
    }

    public void setOld_mandatory(String old_mandatory) {
        this.old_mandatory = old_mandatory;
    }

    /**
     * Starts as "0", the same starting value as old_mandatory, so a fresh item reads both as "0".
     */
    private String mandatory = "0";

    private String old_mandatory = "0";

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

    /**
     * token and rec_sts start null, unlike the name fields, which start as empty strings.
     */
    private String token;

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    private String rec_sts;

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
        // Serialises through fastjson's getter-based mapping, so the output follows the getter
        // names.
        return JSON.toJSONString(this);
    }

    public String getTaste_name_en() {
        return taste_name_en;
    }

    public void setTaste_name_en(String taste_name_en) {
        this.taste_name_en = taste_name_en;
    }


    public int getNeed_i18n() {
        return need_i18n;
    }

    public void setNeed_i18n(int need_i18n) {
        this.need_i18n = need_i18n;
    }

    public String getTaste_name() {
        return taste_name;
    }

    public void setTaste_name(String taste_name) {
        this.taste_name = taste_name;
    }

    public int getIs_sys() {
        return is_sys;
    }

    public void setIs_sys(int is_sys) {
        this.is_sys = is_sys;
    }

    public String getSingle_multiple() {
        return single_multiple;
    }

    public void setSingle_multiple(String single_multiple) {
        this.single_multiple = single_multiple;
    }

    public String getTaste_name_my() {
        return taste_name_my;
    }

    public void setTaste_name_my(String taste_name_my) {
        this.taste_name_my = taste_name_my;
    }

    public String getTaste_name_zh() {
        return taste_name_zh;
    }

    public void setTaste_name_zh(String taste_name_zh) {
        this.taste_name_zh = taste_name_zh;
    }

    public List<TasteSonItem> getTaste_List() {
        return taste_list;
    }

    public void setTaste_List(List<TasteSonItem> taste_list) {
        this.taste_list = taste_list;
    }

    /**
     * Builds a key from taste_name, taste_name_en, taste_name_zh and taste_name_my, in that order.
     * Each field is first passed through StringUtils.getStringText, and the results are joined by
     * "-". Two items give the same key when all four processed names match, whatever their dep_id,
     * flags or taste_list. item must not be null, or the first getter call throws
     * NullPointerException.
     */
    public static String getKey(TasteItem item) {
        return String.format("%s-%s-%s-%s",
                StringUtils.getStringText(item.getTaste_name()),
                StringUtils.getStringText(item.getTaste_name_en()),
                StringUtils.getStringText(item.getTaste_name_zh()),
                StringUtils.getStringText(item.getTaste_name_my()));
    }

}
