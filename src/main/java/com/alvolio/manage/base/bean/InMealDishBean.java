/*
 * Holds one dish offered as an add-on meal item, with plain getters and setters, and builds that
 * holder from a dish-list entry through the static sfmt. sfmt copies the identity, category,
 * weighing, unit, cost and for_suits fields straight across. It takes price, minimum sale count
 * and spec from one of two sources. When the weighing mode is "2" and a spec list is present, they
 * come from the first element of that JSON list; otherwise they come from the entry's own price
 * and minimum count. Fields sfmt never touches, such as buy_number, join_id, dish_spec_id and sts,
 * keep their declared defaults until a caller sets them.
 */
package com.alvolio.manage.base.bean;

import com.alibaba.fastjson.JSON;
import com.alvolio.manage.net.response.DishListResponse;
import com.alvolio.manage.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @描述: 加餐商品
 */
public class InMealDishBean implements Serializable {

    private int dish_id;

    private String dish_name;

    private float dish_price;

    private String join_id = "";  //在joindish里面的id 用来标记加餐的id

    private int least_number;  //起售份数

    private int sort;  //默认排序

    private int spec_id;  //规格id

    private String spec_name = "";   //规格名称

    private int dish_first_type;    //一级分类类型

    private String dish_first_name;    //一级分类名称

    private String dish_first_name_en;    //一级分类英文名称

    private int dish_second_type;

    private String dish_second_name;

    private String dish_second_name_en;

    /**
     * Starts at 0 on every construction path and sfmt never changes it, so a purchase count
     * appears only once a caller sets it.
     */
    private int buy_number = 0;  //购买数量

    private String dish_spec_id = "";

    private String sts = "0"; //状态为0者，均属于在售

    private String weight_spec = "";   //0该菜品不分称重     1该菜品分称重(可精确到斤)  2该菜品分称重（只能精确到半斤）

    private String unit_type = "";  //0元/份      1元/斤

    private String dish_image = "";

    /**
     * The -1 default survives only on objects built without sfmt, which always overwrites it with
     * the source entry's cost.
     */
    private float dish_cost = -1;  //成本

    /**
     * sfmt reads the source entry's spec list only to parse it and does not store it here, so on
     * objects from sfmt this stays null unless set later.
     */
    private String spec_detail;   //所有规格

    private int for_suits;  //1：套餐单菜,不支持单点；0：单点与套餐都可以点

    /**
     * Leaves every field at its initializer: empty strings for join_id, spec_name, dish_spec_id,
     * weight_spec, unit_type and dish_image, "0" for sts, -1 for dish_cost, and zero or null
     * elsewhere.
     */
    public InMealDishBean() {

    }

    /**
     * Same as the four-argument form, except dish_image keeps its empty-string default.
     */
    public InMealDishBean(int dish_id, String dish_name, int sort) {
        this.dish_id = dish_id;
        this.dish_name = dish_name;
        this.sort = sort;
    }

    /**
     * The constructor sfmt uses; the sort value comes from sfmt's caller, not from the source
     * entry.
     */
    public InMealDishBean(int dish_id, String dish_name, String dish_image, int sort) {
        this.dish_id = dish_id;
        this.dish_name = dish_name;
        this.dish_image = dish_image;
        this.sort = sort;
    }

    public int getFor_suits() {
        return for_suits;
    }

    public void setFor_suits(int for_suits) {
        this.for_suits = for_suits;
    }

    public String getSpec_detail() {
        return spec_detail;
    }

    public void setSpec_detail(String spec_detail) {
        this.spec_detail = spec_detail;
    }

    public String getDish_spec_id() {
        return dish_spec_id;
    }

    public void setDish_spec_id(String dish_spec_id) {
        this.dish_spec_id = dish_spec_id;
    }

    public String getSts() {
        return sts;
    }

    public void setSts(String sts) {
        this.sts = sts;
    }

    public String getWeight_spec() {
        return weight_spec;
    }

    public void setWeight_spec(String weight_spec) {
        this.weight_spec = weight_spec;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }

    public float getDish_cost() {
        return dish_cost;
    }

    public void setDish_cost(float dish_cost) {
        this.dish_cost = dish_cost;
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

    public String getDish_first_name_en() {
        return dish_first_name_en;
    }

    public void setDish_first_name_en(String dish_first_name_en) {
        this.dish_first_name_en = dish_first_name_en;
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

    public String getDish_second_name_en() {
        return dish_second_name_en;
    }

    public void setDish_second_name_en(String dish_second_name_en) {
        this.dish_second_name_en = dish_second_name_en;
    }

    public String getDish_image() {
        return dish_image;
    }

    public void setDish_image(String dish_image) {
        this.dish_image = dish_image;
    }

    public int getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(int buy_number) {
        this.buy_number = buy_number;
    }

    public int getDish_id() {
        return dish_id;
    }

    public void setDish_id(int dish_id) {
        this.dish_id = dish_id;
    }

    public String getDish_name() {
        return dish_name;
    }

    public void setDish_name(String dish_name) {
        this.dish_name = dish_name;
    }

    public float getDish_price() {
        return dish_price;
    }

    public void setDish_price(float dish_price) {
        this.dish_price = dish_price;
    }

    public String getJoin_id() {
        return join_id;
    }

    public void setJoin_id(String join_id) {
        this.join_id = join_id;
    }

    public int getLeast_number() {
        return least_number;
    }

    public void setLeast_number(int least_number) {
        this.least_number = least_number;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    /**
     * 菜品格式化
     */
    public static InMealDishBean sfmt(int sort, DishListResponse.DishSimpleVOSBean bean) {
        InMealDishBean data = new InMealDishBean(bean.getDish_id(), bean.getDish_name(), bean.getDish_image(), sort);
        //编号,分类名称,分类名称（英文）,编号,菜品名称,菜品名称（英文）,分类名称（中文）分类名称（英文）
        data.setDish_first_type(bean.getDish_first_type());
        data.setDish_first_name(bean.getDish_first_name());
        data.setDish_first_name_en(bean.getDish_first_name_en());
        data.setDish_second_type(bean.getDish_second_type());
        data.setDish_second_name(bean.getDish_second_name());
        data.setDish_second_name_en(bean.getDish_second_name_en());

        // The weighing mode and unit type are stored exactly as received; only the branch below
        // interprets weight_spec.
        String weight_spec = bean.getWeight_spec();  //称重单位
        data.setWeight_spec(weight_spec);
        String unit_type = bean.getUnit_type();
        data.setUnit_type(unit_type);
        data.setDish_cost(bean.getDish_cost());
        data.setFor_suits(bean.getFor_suits());

        String spec_detail = bean.getSpec_detail();

        // Fallback values: if weight_spec is "2" but the parsed list is empty, the dish ends with
        // minimum count 1, spec id 0, price 0.0 and an empty spec name.
        int least_number = 1; //起售份数
        int spec_id = 0;
        float dish_price = 0.0f; //售价
        String spec_name = "";  //规格名称

        // The spec path needs both strings to pass StringUtils.isNotEmpty and weight_spec to equal
        // "2". Example: "2" with a non-empty spec list parses the list. "2" with an empty spec
        // list, or "1" or "0", takes the else path with the entry's own price and minimum count.
        if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("2") && StringUtils.isNotEmpty(spec_detail)) {  //0该菜品不分称重     1该菜品分称重(可精确到斤)  2该菜品分称重（只能精确到半斤）

            // Malformed JSON in spec_detail is not caught here, so an exception from fastjson's
            // parseArray leaves sfmt without a result.
            List<SpecailBean> list = JSON.parseArray(spec_detail, SpecailBean.class);
            if (list.size() > 0) {
                //仅取第一个规格数据
                SpecailBean specItem = list.get(0);
                // Only the first spec is read; its id, unit name, minimum count and price replace
                // all four defaults, and further specs are ignored.
                spec_id = specItem.getId();
                spec_name = specItem.getSpec_unit();
                least_number = specItem.getLeast_number();
                dish_price = specItem.getSpec_price();
            }

        } else {
            // On this path spec_id stays 0 and spec_name stays empty.
            least_number = bean.getLeast_number();
            dish_price = bean.getDish_price();
        }

        data.setLeast_number(least_number);
        data.setDish_price(dish_price);
        data.setSpec_id(spec_id);
        data.setSpec_name(spec_name);
        return data;
    }

}
