/*
 * Holds one store's full profile as a mutable, serializable bean and renders itself as JSON
 * through fastjson in toString. Every other method is a plain accessor that stores or returns its
 * field unchanged, with no validation or cross-field logic. Related fields, such as the suffixed
 * name variants, the two city id fields or the two city area fields, stay in step only if whoever
 * fills them keeps them so. Field types decide how absence shows: String, Integer and Double
 * fields read null when unset, int and double fields read 0, and a few fields carry explicit
 * defaults.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so the one Java serialization uses is derived from the
 * class shape. Any change to the fields alters it, and data serialized before the change no longer
 * reads back.
 */
public class DeptInfoResponse implements Serializable {

    private String dep_comp_name ; //门店名称
    private String dep_comp_short_name ; //店铺英文名
    private String dep_shopowner ; //门店负责人
    private String dep_mobile ; //门店负责人电话
    private String dep_phone ; //门店电话
    private String dep_sts ; //新增门店状态
    private String dep_type ; //门店类型
    private String start_business_time; //开店时间
    private String food_type; //菜系
    private String city_area; //县城
    private String business_area; //省市
    private String dep_logo; //公司LOGO
    private String open_time_start; //营业开始时间
    private String open_time_end; //营业结束时间
    private String dep_address; //门店地址
    private String dep_note; //门店详细介绍
    /**
     * lan and lon are primitives that start at 0.0, so an unset location looks the same as a
     * stored 0.0, 0.0; only a caller's own check can tell them apart.
     */
    private double lan;
    private double lon;
    private String dep_tag;
    private String token;
    private String print_logo;


    /**
     * Integer rather than int, so it is null until set. Assigning getDep_ID() to an int on an
     * unset instance throws NullPointerException through auto-unboxing.
     */
    private Integer dep_ID ;
    /**
     * The explicit null matches Java's default for an object field, so getWall_id returns null
     * until setWall_id runs.
     */
    private String wall_id = null;
    /**
     * Integer, like dep_ID, so it reads null when unset, and unboxing it then throws
     * NullPointerException.
     */
    private Integer faher_ID ;
    private String dep_images;
    private String pwd;
    private String recommend_images;
    private String rec_sts;
    private String qr_code;
    private String creat_time;
    private String account_id;
    private String geo_code;
    private String dep_link;
    private String email;
    /**
     * Primitive int, so an unset value reads 0 and cannot be told apart from a stored 0.
     */
    private int main_open_id;
    /**
     * food_type_cn, food_type_en and food_type_my sit beside food_type and food_type_id as
     * independent fields. Nothing in this class derives one from another, so each must be set on
     * its own.
     */
    private String food_type_cn;
    private String food_type_en;
    private String food_type_my;
    private String food_type_id;
    /**
     * cityArea and city_area are separate fields with separate accessors and separate JSON keys,
     * so setting one leaves the other unchanged. The same holds for cityId and city_id: code that
     * fills one of a pair does not fill the other.
     */
    private String cityArea;
    private String cityAreaCn;
    private String cityAreaMy;
    private String cityAreaEn;
    private String city_id;
    private String business_area_id;
    /**
     * Starts as "0", so getHalal returns "0" instead of null when nothing sets it. setHalal(null)
     * replaces that default with null.
     */
    private String halal = "0";
    private String cityId;
    /**
     * The state_area fields follow the same pattern as the city and food type groups: one plain
     * value, three suffixed variants and an id. Each is stored without any link to the others.
     */
    private String state_area;
    private String state_area_cn;
    private String state_area_en;
    private String state_area_my;
    private String state_id;
    private String postal_code;
    private String clean_table_type;
    private String order_mode;
    /**
     * distance and count are boxed Double and read null when unset, while avg is a primitive
     * double that reads 0.0. A missing average therefore cannot be told apart from a stored 0.0.
     */
    private Double distance;
    private Double count;
    private double avg;
    /**
     * comment_on and lock_status start as empty strings, so their getters return "" rather than
     * null until set. Passing null to a setter still stores null.
     */
    private String comment_on = "";
    private String lock_status = "";
    private String show_dish_price;
    private String area_code;
    /**
     * generate and the three rating ints declared after it are primitives that read 0 when unset.
     */
    private int generate;
    //餐品口味
    private int taste;
    //环境卫生
    private int environment;
    //服务态度
    private int service;
    //智能引导页
    private String guide_page;
    /**
     * Holds the array reference as given. setShow_dep_tag does not copy it and getShow_dep_tag
     * returns the same array, so writing an element through either side changes what the other
     * sees.
     */
    private String[] show_dep_tag;
    //移动设备
    private String mobile_inf;
    //绑定的钱包手机号
    private String bind_wallet_phone;

    public String getDep_link() {
        return dep_link;
    }

    public void setDep_link(String dep_link) {
        this.dep_link = dep_link;
    }

    public int getMain_open_id() {
        return main_open_id;
    }

    public void setMain_open_id(int main_open_id) {
        this.main_open_id = main_open_id;
    }

    public String getShow_dish_price() {
        return show_dish_price;
    }

    public void setShow_dish_price(String show_dish_price) {
        this.show_dish_price = show_dish_price;
    }


    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getPrint_logo() {
        return print_logo;
    }

    public void setPrint_logo(String print_logo) {
        this.print_logo = print_logo;
    }

    public String getCityArea() {
        return cityArea;
    }

    public void setCityArea(String cityArea) {
        this.cityArea = cityArea;
    }

    public String getCityAreaCn() {
        return cityAreaCn;
    }

    public void setCityAreaCn(String cityAreaCn) {
        this.cityAreaCn = cityAreaCn;
    }

    public String getCityAreaEn() {
        return cityAreaEn;
    }

    public void setCityAreaEn(String cityAreaEn) {
        this.cityAreaEn = cityAreaEn;
    }

    public String getCityAreaMy() {
        return cityAreaMy;
    }

    public void setCityAreaMy(String cityAreaMy) {
        this.cityAreaMy = cityAreaMy;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getState_area() {
        return state_area;
    }

    public void setState_area(String state_area) {
        this.state_area = state_area;
    }

    public String getState_area_cn() {
        return state_area_cn;
    }

    public void setState_area_cn(String state_area_cn) {
        this.state_area_cn = state_area_cn;
    }

    public String getState_area_en() {
        return state_area_en;
    }

    public void setState_area_en(String state_area_en) {
        this.state_area_en = state_area_en;
    }

    public String getState_area_my() {
        return state_area_my;
    }

    public void setState_area_my(String state_area_my) {
        this.state_area_my = state_area_my;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getClean_table_type() {
        return clean_table_type;
    }

    public void setClean_table_type(String clean_table_type) {
        this.clean_table_type = clean_table_type;
    }

    public String getOrder_mode() {
        return order_mode;
    }

    public void setOrder_mode(String order_mode) {
        this.order_mode = order_mode;
    }

    public String getFood_type_cn() {
        return food_type_cn;
    }

    public void setFood_type_cn(String food_type_cn) {
        this.food_type_cn = food_type_cn;
    }

    public String getFood_type_en() {
        return food_type_en;
    }

    public void setFood_type_en(String food_type_en) {
        this.food_type_en = food_type_en;
    }

    public String getFood_type_my() {
        return food_type_my;
    }

    public void setFood_type_my(String food_type_my) {
        this.food_type_my = food_type_my;
    }

    public String getFood_type_id() {
        return food_type_id;
    }

    public void setFood_type_id(String food_type_id) {
        this.food_type_id = food_type_id;
    }

    /**
     * Works on city_id only. getCityId and setCityId work on the separate cityId field.
     */
    public String getCity_id() { return city_id; }

    public void setCity_id(String city_id) { this.city_id = city_id; }

    public String getBusiness_area_id() {
        return business_area_id;
    }

    public void setBusiness_area_id(String business_area_id) {
        this.business_area_id = business_area_id;
    }

    public String getDep_comp_name() {
        return dep_comp_name;
    }

    public void setDep_comp_name(String dep_comp_name) {
        this.dep_comp_name = dep_comp_name;
    }

    public String getDep_comp_short_name() {
        return dep_comp_short_name;
    }

    public void setDep_comp_short_name(String dep_comp_short_name) {
        this.dep_comp_short_name = dep_comp_short_name;
    }

    public String getDep_shopowner() {
        return dep_shopowner;
    }

    public void setDep_shopowner(String dep_shopowner) {
        this.dep_shopowner = dep_shopowner;
    }

    public String getDep_mobile() {
        return dep_mobile;
    }

    public void setDep_mobile(String dep_mobile) {
        this.dep_mobile = dep_mobile;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getDep_phone() {
        return dep_phone;
    }

    public void setDep_phone(String dep_phone) {
        this.dep_phone = dep_phone;
    }

    public String getDep_sts() {
        return dep_sts;
    }

    public void setDep_sts(String dep_sts) {
        this.dep_sts = dep_sts;
    }

    public String getDep_type() {
        return dep_type;
    }

    public void setDep_type(String dep_type) {
        this.dep_type = dep_type;
    }

    public String getStart_business_time() {
        return start_business_time;
    }

    public void setStart_business_time(String start_business_time) {
        this.start_business_time = start_business_time;
    }

    public String getFood_type() {
        return food_type;
    }

    public void setFood_type(String food_type) {
        this.food_type = food_type;
    }

    public String getDep_logo() {
        return dep_logo;
    }

    public void setDep_logo(String dep_logo) {
        this.dep_logo = dep_logo;
    }

    public String getOpen_time_start() {
        return open_time_start;
    }

    public void setOpen_time_start(String open_time_start) {
        this.open_time_start = open_time_start;
    }

    public String getOpen_time_end() {
        return open_time_end;
    }

    public void setOpen_time_end(String open_time_end) {
        this.open_time_end = open_time_end;
    }

    public String getDep_address() {
        return dep_address;
    }

    public void setDep_address(String dep_address) {
        this.dep_address = dep_address;
    }

    public String getDep_note() {
        return dep_note;
    }

    public void setDep_note(String dep_note) {
        this.dep_note = dep_note;
    }

    public double getLan() {
        return lan;
    }

    public void setLan(double lan) {
        this.lan = lan;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getDep_tag() {
        return dep_tag;
    }

    public void setDep_tag(String dep_tag) {
        this.dep_tag = dep_tag;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the boxed value, which is null if setDep_ID was never called or was given null.
     */
    public Integer getDep_ID() {
        return dep_ID;
    }

    /**
     * Accepts null, which puts the ID back into its unset state.
     */
    public void setDep_ID(Integer dep_ID) {
        this.dep_ID = dep_ID;
    }

    public Integer getFaher_ID() {
        return faher_ID;
    }

    public void setFaher_ID(Integer faher_ID) {
        this.faher_ID = faher_ID;
    }

    public String getDep_images() {
        return dep_images;
    }

    public void setDep_images(String dep_images) {
        this.dep_images = dep_images;
    }

    public String getRecommend_images() {
        return recommend_images;
    }

    public void setRecommend_images(String recommend_images) {
        this.recommend_images = recommend_images;
    }

    public String getCity_area() {
        return city_area;
    }

    public void setCity_area(String city_area) {
        this.city_area = city_area;
    }

    public String getBusiness_area() {
        return business_area;
    }

    public void setBusiness_area(String business_area) {
        this.business_area = business_area;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    /**
     * Returns null when count was never set, and unboxing that result into a double throws
     * NullPointerException.
     */
    public Double getCount() {
        return count;
    }

    public void setCount(Double count) {
        this.count = count;
    }

    public String getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getGeo_code() {
        return geo_code;
    }

    public void setGeo_code(String geo_code) {
        this.geo_code = geo_code;
    }

    public String[] getShow_dep_tag() {
        return show_dep_tag;
    }

    public void setShow_dep_tag(String[] show_dep_tag) {
        this.show_dep_tag = show_dep_tag;
    }

    /**
     * May return null, so callers that sort or compare by distance must handle that before
     * unboxing.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public int getGenerate() {
        return generate;
    }

    public void setGenerate(int generate) {
        this.generate = generate;
    }

    public int getTaste() {
        return taste;
    }

    public void setTaste(int taste) {
        this.taste = taste;
    }

    public int getEnvironment() {
        return environment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public int getService() {
        return service;
    }

    public void setService(int service) {
        this.service = service;
    }

    public String getGuide_page() {
        return guide_page;
    }

    public void setGuide_page(String guide_page) {
        this.guide_page = guide_page;
    }

    public String getWall_id() {
        return wall_id;
    }

    public void setWall_id(String wall_id) {
        this.wall_id = wall_id;
    }

    public String getHalal() {
        return halal;
    }

    public void setHalal(String halal) {
        this.halal = halal;
    }

    /**
     * Returns "" by default rather than null. An isEmpty check works on an unset instance, but an
     * equals-null check does not detect it.
     */
    public String getComment_on() {
        return comment_on;
    }

    public void setComment_on(String comment_on) {
        this.comment_on = comment_on;
    }

    public String getLock_status() {
        return lock_status;
    }

    public void setLock_status(String lock_status) {
        this.lock_status = lock_status;
    }

    public String getMobile_inf() {
        return mobile_inf;
    }

    public void setMobile_inf(String mobile_inf) {
        this.mobile_inf = mobile_inf;
    }

    public String getBind_wallet_phone() {
        return bind_wallet_phone;
    }

    public void setBind_wallet_phone(String bind_wallet_phone) {
        this.bind_wallet_phone = bind_wallet_phone;
    }

    /**
     * fastjson builds the string from the public getters, so each property with a getter appears
     * under a key taken from the getter name. With fastjson's default settings, properties whose
     * value is null are left out, while empty strings, 0 and 0.0 are written. Renaming a getter
     * therefore renames its key in this output.
     */
    @Override
    public String toString() {
        // Serializes the whole instance on every call, so logging or string concatenation of the
        // object runs a full JSON encoding of all fields.
        return JSON.toJSONString(this);
    }


}
