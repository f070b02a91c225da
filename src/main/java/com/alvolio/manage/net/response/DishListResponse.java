/*
 * Describes one dish category together with the dishes inside it: category id, department and
 * names, flags, an optional packing-box list, a group key, and a list of nested DishSimpleVOSBean
 * items. Each item holds one dish's prices, category links, selling window, inventory, print and
 * taste settings, and add-on list. Both classes are plain property holders whose accessors read or
 * write a single field; fastjson binds and writes their JSON through those accessors, and toString
 * on either class returns that JSON. Several fields carry non-null or sentinel defaults, so values
 * absent from the input keep a known state.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;
import com.alvolio.manage.base.bean.LunchBox;
import com.alvolio.manage.base.bean.PrintBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜品分类下的菜品列表实体类
 */
public class DishListResponse implements Serializable {
    /**
     * type_id and dep_id are ints, so absent values read as 0 rather than null.
     */
    private int type_id;
    private int dep_id;
    private String type_name;
    private String type_name_en;
    /**
     * checked, enabled and seleted are flags held only on this object: enabled starts true and the
     * other two start false. fastjson names them from getChecked, getEnabled and isSeleted, giving
     * the keys checked, enabled and seleted.
     */
    private boolean checked;
    private boolean enabled=true;
    private boolean seleted;
    /**
     * Null until set, and packingList gets no default either, so callers need a null check before
     * iterating either one.
     */
    private List<DishSimpleVOSBean> dishSimpleVOS;
    private List<LunchBox> packingList;
    /**
     * Starts as the empty string rather than null, so code comparing or concatenating groupKey
     * gets no null unless setGroupKey passes one.
     */
    private String groupKey="";


    public DishListResponse() {
    }

    /**
     * Sets only the two names: type_id and dep_id stay 0, both lists stay null, and the flags keep
     * their field defaults.
     */
    public DishListResponse(String type_name, String type_name_en) {
        this.type_name = type_name;
        this.type_name_en = type_name_en;
    }


    public List<LunchBox> getPackingList() {
        return packingList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getPackingList.
     */
    public void setPackingList(List<LunchBox> packingList) {
        this.packingList = packingList;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_name_en() {
        return type_name_en;
    }

    public void setType_name_en(String type_name_en) {
        this.type_name_en = type_name_en;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<DishSimpleVOSBean> getDishSimpleVOS() {
        return dishSimpleVOS;
    }

    public void setDishSimpleVOS(List<DishSimpleVOSBean> dishSimpleVOS) {
        this.dishSimpleVOS = dishSimpleVOS;
    }

    @Override
    public String toString() {
        // fastjson builds this JSON from the getters, so every property with a getter appears,
        // including the nested dish items. Null properties are left out under fastjson's default
        // settings.
        return JSON.toJSONString(this);
    }

    /**
     * 菜品
     */
    public static class DishSimpleVOSBean implements Serializable {
        /**
         * Holds one dish. box_id and box are independent fields: nothing here keeps the id and the
         * LunchBox object in step.
         */
        private int box_id;
        private LunchBox box;
        /**
         * fatherKey, bar_code and the other string fields below that start as "" read back as
         * empty text, not null, until a setter or parsed JSON assigns another value.
         */
        private String fatherKey="";
        private String dish_tag_id;

        @Override
        public String toString() {
            // Gives the fastjson JSON of this dish alone, with any non-null box and lists nested
            // inside it.
            return JSON.toJSONString(this);
        }

        private int for_suits;
        private String bar_code="";
        private List<PrintBean> print_info;
        /**
         * taste_set is the only list field here that starts as an empty ArrayList. print_info and
         * addtional_list start null, so only taste_set can be iterated without a null check,
         * unless a setter has replaced it.
         */
        private List<TasteItem> taste_set=new ArrayList<TasteItem>();
        /**
         * change_set, recommend and curr_sts start as the text "0", and additional_ref_type starts
         * as "1". These are strings, so comparisons against them need equals with the same text,
         * not numeric checks.
         */
        private String change_set="0";
        private int printer_id;
        private String suits_detail ="";

        /**
         * The delivery fields have no defaults: delivery_flag, delivery_price and delivery_rec_sts
         * stay null and delivery_sort stays 0 until set. delivery_price is kept as text, unlike
         * the float prices below.
         */
        private String dish_cost_source;
        private String optional_detail ="";
        private String sell_date ="";
        private String sell_week ="";
        private String sell_time ="";
        private String recommend ="0";
        private String delivery_flag;
        private String delivery_price;
        private String delivery_rec_sts;
        private int delivery_sort;

        private String curr_sts="0";
        private String dish_code;
        private String additional_ref_type="1";
        /**
         * dish_id, company_id and dep_id are ints and read as 0 when not supplied. The dish's own
         * dep_id is separate from the enclosing category's dep_id.
         */
        private int dish_id;
        private int company_id;
        private int dep_id;

        /**
         * Each dish keeps ids and names for two category levels, first and second, with each name
         * also in an English variant. The ints default to 0 and the names to null.
         */
        private int dish_first_type;
        private String dish_first_name;
        private String dish_first_name_en;

        private int dish_second_type;
        private String dish_second_name;
        private String dish_second_name_en;

        private String dish_name;
        private String dish_image;
        private String suits_desc;

        private String dish_auxiliary;

        /**
         * dish_price starts at 0 while member_price starts at -1. A dish with no member price set
         * can therefore be told apart from one whose member price is 0.
         */
        private float dish_price;
        private float member_price=-1;

        /**
         * dish_cost follows the same -1 start as member_price.
         */
        private float dish_cost =-1;

        /**
         * dish_num, least_number and dish_inventory are ints defaulting to 0; no range or
         * non-negative check is applied here.
         */
        private int dish_num;
        private String spec_detail;
        private String charactor_set;
        private String dish_note;
        private String unit_type;
        private String weight_spec;
        private int least_number;
        private String sell_state;
        /**
         * sell_satart_time and sell_end_time are plain strings. No parsing or range check happens
         * here, so their format is whatever the source provides.
         */
        private String sell_satart_time;
        private String sell_end_time;
        private int dish_inventory;
        /**
         * adtNameMap is held as one String; this class does not parse it.
         */
        private String adtNameMap;
        private int dish_status;

        /**
         * recommendSort is camel case unlike its neighbours, so its JSON key is recommendSort, not
         * a snake_case form.
         */
        private int recommendSort=0;

        private String input_time;

        /**
         * addtional_list holds MatterResponse items. Java serialization of a dish writes this
         * list, so MatterResponse, like LunchBox, PrintBean and TasteItem, needs to be
         * Serializable whenever these fields are non-null.
         */
        private List<MatterResponse> addtional_list = null;


        private boolean seleted;

        /**
         * The dish's enabled flag starts true and seleted starts false. Both are independent of
         * the same-named flags on the enclosing category object.
         */
        private boolean enabled = true;

        public int getFor_suits() {
            return for_suits;
        }

        public void setFor_suits(int for_suits) {
            this.for_suits = for_suits;
        }

        public String getBar_code() {
            return bar_code;
        }

        public void setBar_code(String bar_code) {
            this.bar_code = bar_code;
        }

        public String getChange_set() {
            return change_set;
        }

        public void setChange_set(String change_set) {
            this.change_set = change_set;
        }

        public int getBox_id() {
            return box_id;
        }

        public void setBox_id(int box_id) {
            this.box_id = box_id;
        }

        public LunchBox getBox() {
            return box;
        }

        public void setBox(LunchBox box) {
            this.box = box;
        }

        public List<PrintBean> getPrint_info() {
            return print_info;
        }

        public void setPrint_info(List<PrintBean> print_info) {
            this.print_info = print_info;
        }

        /**
         * Returns the live list, so adding tastes to it changes this dish directly.
         */
        public List<TasteItem> getTaste_set() {
            return taste_set;
        }

        public void setTaste_set(List<TasteItem> taste_set) {
            this.taste_set = taste_set;
        }

        public int getPrinter_id() {
            return printer_id;
        }

        public void setPrinter_id(int printer_id) {
            this.printer_id = printer_id;
        }

        public String getDish_cost_source() {
            return dish_cost_source;
        }

        public void setDish_cost_source(String dish_cost_source) {
            this.dish_cost_source = dish_cost_source;
        }

        public String getDish_tag_id() {
            return dish_tag_id;
        }

        public void setDish_tag_id(String dish_tag_id) {
            this.dish_tag_id = dish_tag_id;
        }

        public String getFatherKey() {
            return fatherKey;
        }

        public void setFatherKey(String fatherKey) {
            this.fatherKey = fatherKey;
        }

        public String getDelivery_flag() {
            return delivery_flag;
        }

        public void setDelivery_flag(String delivery_flag) {
            this.delivery_flag = delivery_flag;
        }

        public String getDelivery_price() {
            return delivery_price;
        }

        public void setDelivery_price(String delivery_price) {
            this.delivery_price = delivery_price;
        }

        public String getDelivery_rec_sts() {
            return delivery_rec_sts;
        }

        public void setDelivery_rec_sts(String delivery_rec_sts) {
            this.delivery_rec_sts = delivery_rec_sts;
        }

        public int getDelivery_sort() {
            return delivery_sort;
        }

        public void setDelivery_sort(int delivery_sort) {
            this.delivery_sort = delivery_sort;
        }

        public String getOptional_detail() {
            return optional_detail;
        }

        public void setOptional_detail(String optional_detail) {
            this.optional_detail = optional_detail;
        }

        public String getDish_first_name_en() {
            return dish_first_name_en;
        }

        public void setDish_first_name_en(String dish_first_name_en) {
            this.dish_first_name_en = dish_first_name_en;
        }

        public String getDish_second_name_en() {
            return dish_second_name_en;
        }

        public void setDish_second_name_en(String dish_second_name_en) {
            this.dish_second_name_en = dish_second_name_en;
        }

        public String getSuits_detail() {
            return suits_detail;
        }

        public void setSuits_detail(String suits_detail) {
            this.suits_detail = suits_detail;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getSell_date() {
            return sell_date;
        }

        public void setSell_date(String sell_date) {
            this.sell_date = sell_date;
        }

        public String getSell_week() {
            return sell_week;
        }

        public void setSell_week(String sell_week) {
            this.sell_week = sell_week;
        }

        public String getSell_time() {
            return sell_time;
        }

        public void setSell_time(String sell_time) {
            this.sell_time = sell_time;
        }

        public String getAdditional_ref_type() {
            return additional_ref_type;
        }

        public void setAdditional_ref_type(String additional_ref_type) {
            this.additional_ref_type = additional_ref_type;
        }

        public String getDish_code() {
            return dish_code;
        }

        public void setDish_code(String dish_code) {
            this.dish_code = dish_code;
        }

        public String getCurr_sts() {
            return curr_sts;
        }

        public void setCurr_sts(String curr_sts) {
            this.curr_sts = curr_sts;
        }

        public String getDish_auxiliary() {
            return dish_auxiliary;
        }

        public void setDish_auxiliary(String dish_auxiliary) {
            this.dish_auxiliary = dish_auxiliary;
        }

        public float getDish_cost() {
            return dish_cost;
        }

        public void setDish_cost(float dish_cost) {
            this.dish_cost = dish_cost;
        }

        /**
         * This boolean getter uses get rather than is. fastjson still maps it to the enabled
         * property, so renaming it changes the JSON key.
         */
        public boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Uses the same get-prefix form as getEnabled, while the outer class uses isSeleted for
         * its flag. Both yield the property name seleted.
         */
        public boolean getSeleted() {
            return seleted;
        }

        public void setSeleted(boolean seleted) {
            this.seleted = seleted;
        }

        public String getSuits_desc() {
            return suits_desc;
        }

        public void setSuits_desc(String suits_desc) {
            this.suits_desc = suits_desc;
        }

        public int getDish_id() {
            return dish_id;
        }

        public void setDish_id(int dish_id) {
            this.dish_id = dish_id;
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

        public int getDish_first_type() {
            return dish_first_type;
        }

        public void setDish_first_type(int dish_first_type) {
            this.dish_first_type = dish_first_type;
        }

        public String getDish_first_name() {
            return dish_first_name;
        }

        public void setDish_first_name(String dish_first_name) {
            this.dish_first_name = dish_first_name;
        }

        public int getDish_second_type() {
            return dish_second_type;
        }

        public void setDish_second_type(int dish_second_type) {
            this.dish_second_type = dish_second_type;
        }

        public String getDish_second_name() {
            return dish_second_name;
        }

        public void setDish_second_name(String dish_second_name) {
            this.dish_second_name = dish_second_name;
        }

        public String getDish_name() {
            return dish_name;
        }

        public void setDish_name(String dish_name) {
            this.dish_name = dish_name;
        }

        public String getDish_image() {
            return dish_image;
        }

        public void setDish_image(String dish_image) {
            this.dish_image = dish_image;
        }

        public float getDish_price() {
            return dish_price;
        }

        public void setDish_price(float dish_price) {
            this.dish_price = dish_price;
        }

        public float getMember_price() {
            return member_price;
        }

        public void setMember_price(float member_price) {
            this.member_price = member_price;
        }

        public int getDish_num() {
            return dish_num;
        }

        public void setDish_num(int dish_num) {
            this.dish_num = dish_num;
        }

        public String getSpec_detail() {
            return spec_detail;
        }

        public void setSpec_detail(String spec_detail) {
            this.spec_detail = spec_detail;
        }

        public String getCharactor_set() {
            return charactor_set;
        }

        public void setCharactor_set(String charactor_set) {
            this.charactor_set = charactor_set;
        }

        public String getDish_note() {
            return dish_note;
        }

        public void setDish_note(String dish_note) {
            this.dish_note = dish_note;
        }

        public String getUnit_type() {
            return unit_type;
        }

        public void setUnit_type(String unit_type) {
            this.unit_type = unit_type;
        }

        public String getWeight_spec() {
            return weight_spec;
        }

        public void setWeight_spec(String weight_spec) {
            this.weight_spec = weight_spec;
        }

        public int getLeast_number() {
            return least_number;
        }

        public void setLeast_number(int least_number) {
            this.least_number = least_number;
        }

        public String getSell_state() {
            return sell_state;
        }

        public void setSell_state(String sell_state) {
            this.sell_state = sell_state;
        }

        public String getSell_satart_time() {
            return sell_satart_time;
        }

        public void setSell_satart_time(String sell_satart_time) {
            this.sell_satart_time = sell_satart_time;
        }

        public String getSell_end_time() {
            return sell_end_time;
        }

        public void setSell_end_time(String sell_end_time) {
            this.sell_end_time = sell_end_time;
        }

        public int getDish_inventory() {
            return dish_inventory;
        }

        public void setDish_inventory(int dish_inventory) {
            this.dish_inventory = dish_inventory;
        }

        public String getAdtNameMap() {
            return adtNameMap;
        }

        public void setAdtNameMap(String adtNameMap) {
            this.adtNameMap = adtNameMap;
        }

        public int getDish_status() {
            return dish_status;
        }

        public void setDish_status(int dish_status) {
            this.dish_status = dish_status;
        }

        public String getInput_time() {
            return input_time;
        }

        public void setInput_time(String input_time) {
            this.input_time = input_time;
        }

        public List<MatterResponse> getAddtional_list() {
            return addtional_list;
        }

        /**
         * Accepts null, which restores this field's initial state.
         */
        public void setAddtional_list(List<MatterResponse> addtional_list) {
            this.addtional_list = addtional_list;
        }

        public int getRecommendSort() {
            return recommendSort;
        }

        public void setRecommendSort(int recommendSort) {
            this.recommendSort = recommendSort;
        }
    }
}
