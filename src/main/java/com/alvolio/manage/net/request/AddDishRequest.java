/*
 * Holds every field of a dish create request and serializes it to JSON through fastjson in
 * toString(). Most text fields start as "" or a fixed code such as "0", so they are always
 * written. member_price, original_price, dish_tag_id, dish_cost, delivery_flag, delivery_price,
 * dish_id, bar_code, print_info and box start null, and fastjson leaves null properties out by
 * default. A caller therefore controls which of those keys appear just by setting or not setting
 * them. The only constructor requires dep_id and calls the inherited setToken(). Getters and
 * setters map one to one onto the snake_case JSON keys.
 */
package com.alvolio.manage.net.request;

import com.alibaba.fastjson.JSON;
import com.alvolio.manage.base.bean.LunchBox;
import com.alvolio.manage.base.bean.PrintBean;
import com.alvolio.manage.net.response.MatterResponse;
import com.alvolio.manage.net.response.TasteItem;

import java.util.ArrayList;
import java.util.List;

public class AddDishRequest extends BaseRequest{
    /**
     * dep_id : 9
     * additional_ref_type : ["8"]
     * charactor_set : {"charctor_id":"10","charctor_name":"特色2"}
     * curr_sts : 0正常，1备用,2允许单品优惠，3允许打包（打包不能单品优惠，所以允许更改打包状态是优惠状态为0的时候）
     * dish_auxiliary :
     * dish_code : 1012
     * dish_first_name :
     * dish_first_name_en :
     * dish_first_type : 2
     * dish_image :
     * dish_inventory : -1
     * dish_name : 109
     * dish_name_en :
     * dish_note :
     * dish_price : 9.00
     * dish_second_name :
     * dish_second_name_en :
     * dish_second_type : 8
     * least_number : 1
     * member_price : 5.00
     * original_price : 5.00
     * printer_id : 25,
     * recommend : 0
     * sell_date : ["1","2"]
     * sell_state : 1
     * sell_time : ["0-6-30-14-11","18-0-24-23-59"]
     * sell_week: ["1","2","3","4","5","6","7"]
     * spec_detail : [{"spec_name":"ssssssssssss","price":"9.00"},{"spec_name":"sssssssssssss","price":"2.50"}]
     * suits_desc : {"suits_photo":"","suits_info":[{"suits_name":"xxxxxxx","suits_price":"9.00","suits_data":[{"dish_id":"25","dish_name":"测试111沙冰","suits_price":"1.00","dish_total":"3","dish_weight":"0.00","front_dish_price":"1.00","end_dish_total":"3.00"},{"dish_id":"26","dish_name":"测试菜1","suits_price":"1.00","dish_total":"3","dish_weight":"0.00","front_dish_price":"1.00","end_dish_total":"3.00"},{"dish_id":"28","dish_name":"测试菜2","suits_price":"1.00","dish_total":"3","dish_weight":"0.00","front_dish_price":"1.00","end_dish_total":"3.00"}],"suits_selects":"A.B.C","suits_count":"2"},{"suits_name":"sssssss","suits_price":"1.00","suits_data":[{"dish_id":"25","dish_name":"测试111沙冰","suits_price":"1.00","dish_total":"2","dish_weight":"222.00","front_dish_price":"1.00","end_dish_total":"6.54"},{"dish_id":"26","dish_name":"测试菜1","suits_price":"1.00","dish_total":"3","dish_weight":"222.00","front_dish_price":"1.00","end_dish_total":"9.81"}],"suits_selects":"B.C","suits_count":"3"}]}
     * suits_detail: 1a
     * optional_detail: 1
     * suits_original_price : 100
     * unit_type : 1 (0计量1计件2计需）
     * use_printer : 1 打印状态（0无状态，1等叫，2出单）
     * weight_spec : 0 加价规格（0无规格1有规格）
     * tag_id：12 看板标签
     * delivery_flag:1 外卖标志
     * delivery_price:"0.00"
     * dish_num 厨打菜名数量
     * change_set 加配单品是否换底（0不换底，1换底,2单品加配的菜是临时的，为0），如果是加配单品只会显示paramMap的内容
     */

    private String additional_ref_type = "1";
    /**
     * charactor_set, sell_date, sell_time, sell_week, spec_detail and suits_desc are typed String,
     * although the examples above show arrays and objects. Whatever text a caller sets is written
     * as one quoted JSON string value, and this class adds no nesting.
     */
    private String charactor_set = "";
    private String curr_sts = "0";
    private String dish_auxiliary = "";
    private String dish_code = "";
    private String dish_first_name = "";
    private String dish_first_name_en = "";
    private String dish_image = "";
    /**
     * Starts at "-1" rather than "", so a request that never sets inventory still sends that
     * value.
     */
    private String dish_inventory = "-1";
    private String dish_name = "";
    private String dish_name_en = "";
    private String dish_note = "";
    private String dish_price = "";
    private String dish_second_name = "";
    private String dish_second_name_en = "";
    /**
     * An int defaulting to 1, so it is written as a number, while dish_num next to it carries the
     * same default as the text "1".
     */
    private int least_number = 1;
    /**
     * No initializer here, unlike dish_price above, so the key is absent from the JSON until
     * setMember_price is called with a non-null value.
     */
    private String member_price;
    private String original_price;
    private String printer_id = "";
    private String recommend = "0";
    private String sell_date = "";
    /**
     * Defaults to "0" even though the example above shows 1. The state actually sent is whatever
     * is set, or "0" if nothing is.
     */
    private String sell_state = "0";
    private String sell_time = "";
    private String sell_week = "";
    private String spec_detail = "";
    private String suits_desc = "";
    private String suits_detail = "";
    private String optional_detail = "";
    private String suits_original_price = "";
    /**
     * Defaults to "" rather than any of the codes listed above, so a caller that never sets it
     * sends an empty string.
     */
    private String unit_type = "";
    private String use_printer = "0";
    private String weight_spec ="0";
    /**
     * Set only through the constructor or setDep_id. As an int it has no null state and is always
     * written.
     */
    private int dep_id;
    /**
     * An int with no initializer, so it is sent as 0 unless setFor_suits changes it.
     */
    private int for_suits;
    /**
     * Starts as an empty list, so getTaste_set returns a non-null list unless setTaste_set is
     * passed null. An empty list is written as [].
     */
    private List<TasteItem >taste_set = new ArrayList<>();
    private String dish_tag_id;
    private String dish_cost;
    private String delivery_flag;
    private String delivery_price;
    private String dish_num="1";
    /**
     * An Integer held as null, so no dish_id key is sent until one is set. A primitive int here
     * would always send 0 instead.
     */
    private Integer dish_id = null;
    /**
     * Null by default and so omitted from the JSON until set.
     */
    private String bar_code=null;
    /**
     * Starts null, so print_info is left out entirely unless a list is assigned. Assigning an
     * empty list writes [].
     */
    private List<PrintBean> print_info;
    private String change_set = "0";
    /**
     * Stored by reference and left out of the JSON while null.
     */
    private LunchBox box;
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
    public List<PrintBean> getPrint_info() {
        return print_info;
    }

    public void setPrint_info(List<PrintBean> print_info) {
        this.print_info = print_info;
    }
    public LunchBox getBox() {
        return box;
    }

    public void setBox(LunchBox box) {
        this.box = box;
    }
    /**
     * Returns the field itself, so items a caller adds or removes change this request's JSON
     * directly.
     */
    public List<TasteItem> getTaste_set() {
        return taste_set;
    }

    public void setTaste_set(List<TasteItem> taste_set) {
        this.taste_set = taste_set;
    }
    public String getDish_tag_id() {
        return dish_tag_id;
    }

    public void setDish_tag_id(String dish_tag_id) {
        this.dish_tag_id = dish_tag_id;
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
    public String getDish_num() {
        return dish_num;
    }

    public void setDish_num(String dish_num) {
        this.dish_num = dish_num;
    }
    public Integer getDish_id() {
        return dish_id;
    }

    public void setDish_id(Integer dish_id) {
        this.dish_id = dish_id;
    }
    public String getOptional_detail() {
        return optional_detail;
    }

    public void setOptional_detail(String optional_detail) {
        this.optional_detail = optional_detail;
    }
    public String getDish_cost() {
        return dish_cost;
    }

    public void setDish_cost(String dish_cost) {
        this.dish_cost = dish_cost;
    }
    /**
     * Declared here between methods but initialized like the fields above, to an empty list. It is
     * serialized under the key "addtional_list", spelled as the getter name gives it.
     */
    private List<MatterResponse> addtional_list = new ArrayList<>();
    public String getAdditional_ref_type() {
        return additional_ref_type;
    }

    public void setAdditional_ref_type(String additional_ref_type) {
        this.additional_ref_type = additional_ref_type;
    }

    public String getCharactor_set() {
        return charactor_set;
    }

    public void setCharactor_set(String charactor_set) {
        this.charactor_set = charactor_set;
    }

    public String getCurr_sts() {
        return curr_sts;
    }

    public void setCurr_sts(String curr_sts) {
        this.curr_sts = curr_sts;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public String getDish_auxiliary() {
        return dish_auxiliary;
    }

    public void setDish_auxiliary(String dish_auxiliary) {
        this.dish_auxiliary = dish_auxiliary;
    }

    public String getDish_code() {
        return dish_code;
    }

    public void setDish_code(String dish_code) {
        this.dish_code = dish_code;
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

    /**
     * An int with no initializer, declared here among the methods. It defaults to 0 and is always
     * written as a number, unlike the String codes above.
     */
    private int dish_first_type;

    public int getDish_first_type() {
        return dish_first_type;
    }

    public void setDish_first_type(int dish_first_type) {
        this.dish_first_type = dish_first_type;
    }

    public String getDish_image() {
        return dish_image;
    }

    public void setDish_image(String dish_image) {
        this.dish_image = dish_image;
    }

    public String getDish_inventory() {
        return dish_inventory;
    }

    public void setDish_inventory(String dish_inventory) {
        this.dish_inventory = dish_inventory;
    }

    public String getDish_name() {
        return dish_name;
    }

    public void setDish_name(String dish_name) {
        this.dish_name = dish_name;
    }

    public String getDish_name_en() {
        return dish_name_en;
    }

    public void setDish_name_en(String dish_name_en) {
        this.dish_name_en = dish_name_en;
    }

    public String getDish_note() {
        return dish_note;
    }

    public void setDish_note(String dish_note) {
        this.dish_note = dish_note;
    }

    public String getDish_price() {
        return dish_price;
    }

    public void setDish_price(String dish_price) {
        this.dish_price = dish_price;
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

    /**
     * Same as dish_first_type: an int sent as 0 unless set.
     */
    private int dish_second_type;

    public int getDish_second_type() {
        return dish_second_type;
    }

    public void setDish_second_type(int dish_second_type) {
        this.dish_second_type = dish_second_type;
    }

    public int getLeast_number() {
        return least_number;
    }

    public void setLeast_number(int least_number) {
        this.least_number = least_number;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPrinter_id() {
        return printer_id;
    }

    public void setPrinter_id(String printer_id) {
        this.printer_id = printer_id;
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

    public String getSell_state() {
        return sell_state;
    }

    public void setSell_state(String sell_state) {
        this.sell_state = sell_state;
    }

    public String getSell_time() {
        return sell_time;
    }

    public void setSell_time(String sell_time) {
        this.sell_time = sell_time;
    }

    public String getSell_week() {
        return sell_week;
    }

    public void setSell_week(String sell_week) {
        this.sell_week = sell_week;
    }

    public String getSpec_detail() {
        return spec_detail;
    }

    public void setSpec_detail(String spec_detail) {
        this.spec_detail = spec_detail;
    }

    public String getSuits_desc() {
        return suits_desc;
    }

    public void setSuits_desc(String suits_desc) {
        this.suits_desc = suits_desc;
    }

    public String getSuits_detail() {
        return suits_detail;
    }

    public void setSuits_detail(String suits_detail) {
        this.suits_detail = suits_detail;
    }

    public String getSuits_original_price() {
        return suits_original_price;
    }

    public void setSuits_original_price(String suits_original_price) {
        this.suits_original_price = suits_original_price;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }

    public String getUse_printer() {
        return use_printer;
    }

    public void setUse_printer(String use_printer) {
        this.use_printer = use_printer;
    }

    public String getWeight_spec() {
        return weight_spec;
    }

    public void setWeight_spec(String weight_spec) {
        this.weight_spec = weight_spec;
    }

    /**
     * Returns the live list, not a copy, so changes by the caller show up in toString().
     */
    public List<MatterResponse> getAddtional_list() {
        return addtional_list;
    }

    public void setAddtional_list(List<MatterResponse> addtional_list) {
        this.addtional_list = addtional_list;
    }

    /**
     * The only constructor, so every instance must be given a dep_id. The field is assigned before
     * setToken() runs, and every other field keeps its declared default.
     */
    public AddDishRequest(int dep_id) {
        this.dep_id = dep_id;
        setToken();
    }
    /**
     * fastjson builds the JSON from the public getters, so each getter name gives its key, for
     * example getDish_first_name_en gives "dish_first_name_en". Null properties are skipped under
     * fastjson's default settings.
     */
    @Override
    public String toString() {

        return JSON.toJSONString(this);
    }
}
