/*
 * Holds one store's configuration as a flat serializable bean, where settings are private fields
 * exposed through plain getter and setter pairs with no logic between them. Most settings are
 * strings holding flags or text, a few are int or double values, one is a boxed Integer and one is
 * an untyped Object. Field initializers give several settings non-null defaults that last until a
 * setter replaces them. toString renders the whole bean as JSON through fastjson, so the getters
 * also decide which keys appear in that output.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * Description: 门店参数配置、门店参数
 */
public class DepConfigResponse implements Serializable {

    /**
     * Creation and update times are raw strings; this class never parses or validates them, so any
     * format the source supplies passes through unchanged.
     */
    private String create_time;
    private String update_time;
    /**
     * Most settings below are strings rather than booleans or numbers, so a flag holds whatever
     * text was set, and one with no initializer stays null until a setter runs.
     */
    private String order_mode;
    private String halal;
    private String print_type;
    private String clean_table_type;
    private String settle_order_version;
    private String sign_dish_display;
    private String banner_display;
    private String share_table_switch;
    /**
     * Initialized to 1 instead of the int default 0, so an instance made with the no-arg
     * constructor reports 1 until setShare_table_number replaces it; being primitive, it can never
     * be null.
     */
    private int share_table_number = 1;
    /**
     * Starts as the string "1", not null, so a fresh instance already carries a value here;
     * setRefund_limit can still replace it with null.
     */
    private String refund_limit = "1";
    private String banner_url;
    private String on_account;
    /**
     * Primitive int: a value that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int faher_ID;
    private String reject_time;
    private String add_dish_receive;
    /**
     * Kept as raw JSON text, not as parsed objects; nothing here checks that it is well-formed, so
     * a reader must parse it and handle bad input itself.
     */
    private String fix_info_json;
    private String ratio_info_json;
    private String scan_sts;
    private String scan_type;
    private String scan_language;
    private String qr_code;
    private String scan_auto_accept;
    private String scan_auto_print_makebill;
    private String is_member_points;
    private String take_box_cost_switch;
    /**
     * Switch-like settings such as this one have no initializer, so unlike those that default to
     * "0" further down they read as null on a fresh instance; a check such as "0".equals(value)
     * treats that null as not "0".
     */
    private String auto_order_report_send_switch;

    /**
     * 评价回复是否开启
     */
    private String auto_reply;
    /**
     * 默认回复内容
     */
    private String reply_note;
    /**
     * 提示音
     */
    private String prompt;

    /**
     * 营业时间
     */
    private String business_hours;
    /**
     * 配送时间
     */
    private String delivery_time;
    /**
     * Declared beside delivery_time but read through its own pair, getSend_time and setSend_time;
     * the two values are never compared or reconciled in this class.
     */
    private String send_time;


    /**
     * Rates are primitive doubles, so an unset rate reads as 0.0, the same as an explicit zero,
     * while server_taxes and server_cost beside them are plain strings.
     */
    private double taxes_rate;
    private String start_send_amount;
    private String packing_fee;
    private String service_tax;
    private String order_info;
    private String server_taxes;
    private String mail;
    private String auto_accept;
    private String invoice_info;
    private String auto_print_makebill;
    private String has_delivery;
    /**
     * Declared as Object, so it holds whatever runtime type is set and callers must cast after
     * getToken; Java serialization of the whole bean throws NotSerializableException if the held
     * value is not itself serializable.
     */
    private Object token;
    private String server_cost;
    private double cost_rate;
    /**
     * Both identifiers are primitive ints that start at 0, so 0 is also what an instance reports
     * when no value was ever set.
     */
    private int id;
    private int dep_id;
    /**
     * A double that reads 0.0 both before any set and after an explicit zero; the setter stores
     * any value unchecked.
     */
    private double withdrawal_not_more_than_order;
    private String pay_type;
    private String msg_dep_simple;
    /**
     * Defaults to "0" rather than null; the membership strings declared after it start as null.
     */
    private String member_sts = "0";
    @Deprecated
    private String member_across_store;
    /**
     * From here to scan_order, only expire_month has an initializer; the other membership, message
     * and expiry strings are null until set.
     */
    private String member_recharge;
    private String member_give_type;
    private String msg_open_card;
    private String msg_recharge;
    private String msg_consume;
    private String msg_birth_ticket;
    private String msg_sign;
    private String msg_store_ticket;
    private String integral_expire_date;
    private String recharge_expire_date;
    /**
     * Starts at 1; setExpire_month accepts any int, including 0 or negatives, without checking.
     */
    private int expire_month = 1;
    private String scan_order;

    /**
     * 交班人
     */
    private String shift_duty = "0";
    /**
     * 开台时间分区
     */
    private String open_time_max_id;
    /**
     * 开台时间起始时间
     */
    private String open_time_start;
    /**
     * 营业时间结束时间
     */
    private String open_time_end;
    /**
     * 就餐模式
     */
    private String business_model = "1";
    /**
     * 每消费多少金额 [原有基数]
     */
    private int each_cost;
    /**
     * 每消费多少金额 [获得积分值]
     */
    private int each_cost_points;
    /**
     * 开卡积分
     */
    private int opening_points;
    /**
     * 积分抵现 扣减1元使用多少积分
     */
    private int deduct_one_coin_points;
    /**
     * Like discount_status and discount_rate near the end of the class, this is a string with no
     * default, null until set.
     */
    private String not_discount_type;

    /**
     * 增值服务 附加费-加收费用(茶位费和人头费)开关
     */
    private String additional_switch = "0";

    /**
     * 增值服务 餐盒费开关
     */
    private String box_switch = "0";

    /**
     * 打款时间(下一个结算周期)
     */
    private String settle_time = "00:00";
    /**
     * 呼叫功能
     */
    private String call_function = "0";
    /**
     * 起始单号
     */
    private Integer order_no = 1;
    /**
     * 是否处理挂单
     */
    private String left_deal = "0";
    /**
     * 叫号项目
     */
    private String call_item;
    /**
     * 叫号延时时间/秒
     */
    private int call_interval;
    /**
     * 处理项目 看见项目
     */
    private String deal_item;
    /**
     * 是否开启库存模块
     */
    private String open_invt_warning;
    /**
     * 库存预警值
     */
    private int invt_warning;
    /**
     * 默认保本期/天数
     */
    private int invt_estimate_clear;
    /**
     * 库存预警提醒方式
     */
    private String invt_remind_way;

    /**
     * Starts as "0", the same text default several other string switches in this class use.
     */
    private String print_logo = "0";
    /**
     * Empty string rather than null, so a fresh instance can be read without a null check; under
     * fastjson's default settings toString writes "" for it while null fields are left out of the
     * output.
     */
    private String print_info = "";
    /**
     * Starts at 10000; the setter stores any int unchecked.
     */
    private int billing_number = 10000;
    /**
     * These delivery strings have no initializer and stay null until set.
     */
    private String delivery_dep_notice;
    private String delivery_top_banner;
    private String delivery_menu_banner;
    private String delivery_dep_environment;
    private String delivery_sts;
    /**
     * The getter is isConfigData and the setter setConfigData, so by bean-property naming the
     * property is configData; that is the key fastjson writes in toString, not isConfigData.
     */
    private boolean isConfigData = false;//判断该数据是否是从服务端的门店参数配置获取

    /**
     * Each accessor pairs get or set with the field name, first letter capitalized and underscores
     * kept; fastjson takes its JSON keys from these getters, so renaming one changes the key
     * toString emits, here settle_order_version.
     */
    public String getSettle_order_version() {
        return settle_order_version;
    }

    public void setSettle_order_version(String settle_order_version) {
        this.settle_order_version = settle_order_version;
    }


    public String getTake_box_cost_switch() {
        return take_box_cost_switch;
    }

    public void setTake_box_cost_switch(String take_box_cost_switch) {
        this.take_box_cost_switch = take_box_cost_switch;
    }

    public String getAuto_order_report_send_switch() {
        return auto_order_report_send_switch;
    }

    public void setAuto_order_report_send_switch(String auto_order_report_send_switch) {
        this.auto_order_report_send_switch = auto_order_report_send_switch;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    /**
     * The backing field is declared after these accessors; where a field sits in the class has no
     * effect on them.
     */
    public String getOrder_synergy() {
        return order_synergy;
    }

    public void setOrder_synergy(String order_synergy) {
        this.order_synergy = order_synergy;
    }

    private String order_synergy;

    public String getInvoice_info() {
        return invoice_info;
    }

    public void setInvoice_info(String invoice_info) {
        this.invoice_info = invoice_info;
    }


    public String getHalal() {
        return halal;
    }

    public void setHalal(String halal) {
        this.halal = halal;
    }

    public String getShare_table_switch() {
        return share_table_switch;
    }

    public void setShare_table_switch(String share_table_switch) {
        this.share_table_switch = share_table_switch;
    }

    /**
     * Returns 1 on a fresh instance because of the field initializer.
     */
    public int getShare_table_number() {
        return share_table_number;
    }

    /**
     * No range check: 0 or a negative count is stored as given.
     */
    public void setShare_table_number(int share_table_number) {
        this.share_table_number = share_table_number;
    }

    /**
     * Reads a field declared just below; it has no initializer and starts as null.
     */
    public String getMsg_member_card_pay() {
        return msg_member_card_pay;
    }

    public void setMsg_member_card_pay(String msg_member_card_pay) {
        this.msg_member_card_pay = msg_member_card_pay;
    }

    private String msg_member_card_pay;

    public String getOn_account() {
        return on_account;
    }

    public void setOn_account(String on_account) {
        this.on_account = on_account;
    }

    public String getReject_time() {
        return reject_time;
    }

    public void setReject_time(String reject_time) {
        this.reject_time = reject_time;
    }

    public String getAdd_dish_receive() {
        return add_dish_receive;
    }

    public void setAdd_dish_receive(String add_dish_receive) {
        this.add_dish_receive = add_dish_receive;
    }

    public String getMsg_open_card() {
        return msg_open_card;
    }

    public void setMsg_open_card(String msg_open_card) {
        this.msg_open_card = msg_open_card;
    }

    public String getMsg_recharge() {
        return msg_recharge;
    }

    public void setMsg_recharge(String msg_recharge) {
        this.msg_recharge = msg_recharge;
    }

    public String getMsg_consume() {
        return msg_consume;
    }

    public void setMsg_consume(String msg_consume) {
        this.msg_consume = msg_consume;
    }

    public String getMsg_birth_ticket() {
        return msg_birth_ticket;
    }

    public void setMsg_birth_ticket(String msg_birth_ticket) {
        this.msg_birth_ticket = msg_birth_ticket;
    }

    public String getMsg_store_ticket() {
        return msg_store_ticket;
    }

    public void setMsg_store_ticket(String msg_store_ticket) {
        this.msg_store_ticket = msg_store_ticket;
    }

    public String getMsg_sign() {
        return msg_sign;
    }

    public void setMsg_sign(String msg_sign) {
        this.msg_sign = msg_sign;
    }

    public String getMsg_dep_simple() {
        return msg_dep_simple;
    }

    public void setMsg_dep_simple(String msg_dep_simple) {
        this.msg_dep_simple = msg_dep_simple;
    }

    /**
     * Backed by msg_phone, declared much further down; it has no initializer, so it is null until
     * set.
     */
    public String getMsg_phone() {
        return msg_phone;
    }

    public void setMsg_phone(String msg_phone) {
        this.msg_phone = msg_phone;
    }

    public String getMember_sts() {
        return member_sts;
    }

    public void setMember_sts(String member_sts) {
        this.member_sts = member_sts;
    }

    public String getMember_across_store() {
        return member_across_store;
    }

    public void setMember_across_store(String member_across_store) {
        this.member_across_store = member_across_store;
    }

    public String getMember_recharge() {
        return member_recharge;
    }

    public void setMember_recharge(String member_recharge) {
        this.member_recharge = member_recharge;
    }

    public String getMember_give_type() {
        return member_give_type;
    }

    public void setMember_give_type(String member_give_type) {
        this.member_give_type = member_give_type;
    }

    public String getFix_info_json() {
        return fix_info_json;
    }

    public void setFix_info_json(String fix_info_json) {
        this.fix_info_json = fix_info_json;
    }

    public String getRatio_info_json() {
        return ratio_info_json;
    }

    public void setRatio_info_json(String ratio_info_json) {
        this.ratio_info_json = ratio_info_json;
    }

    public String getRecharge_expire_date() {
        return recharge_expire_date;
    }

    public void setRecharge_expire_date(String recharge_expire_date) {
        this.recharge_expire_date = recharge_expire_date;
    }

    /**
     * Returns 1 until changed, since the field starts at 1.
     */
    public int getExpire_month() {
        return expire_month;
    }

    public void setExpire_month(int expire_month) {
        this.expire_month = expire_month;
    }

    public String getIntegral_expire_date() {
        return integral_expire_date;
    }

    public void setIntegral_expire_date(String integral_expire_date) {
        this.integral_expire_date = integral_expire_date;
    }

    public String getScan_language() {
        return scan_language;
    }

    public void setScan_language(String scan_language) {
        this.scan_language = scan_language;
    }

    /**
     * Start and end are independent strings; nothing here checks that they form a valid range or
     * follow a particular time format.
     */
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


    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getScan_auto_accept() {
        return scan_auto_accept;
    }

    public void setScan_auto_accept(String scan_auto_accept) {
        this.scan_auto_accept = scan_auto_accept;
    }

    public String getScan_auto_print_makebill() {
        return scan_auto_print_makebill;
    }

    public void setScan_auto_print_makebill(String scan_auto_print_makebill) {
        this.scan_auto_print_makebill = scan_auto_print_makebill;
    }

    //门店名称
    private String dep_comp_name;

    //营业时间
    private String open_time_json = "";


    public String getDep_comp_name() {
        return dep_comp_name;
    }

    public void setDep_comp_name(String dep_comp_name) {
        this.dep_comp_name = dep_comp_name;
    }

    /**
     * Returns "" on a fresh instance, not null, because of the initializer.
     */
    public String getOpen_time_json() {
        return open_time_json;
    }

    public void setOpen_time_json(String open_time_json) {
        this.open_time_json = open_time_json;
    }

    public String getCall_function() {
        return call_function;
    }

    public void setCall_function(String call_function) {
        this.call_function = call_function;
    }

    /**
     * Returns "00:00" on a fresh instance; any text passed to setSettle_time is stored without a
     * format check.
     */
    public String getSettle_time() {
        return settle_time;
    }

    public void setSettle_time(String settle_time) {
        this.settle_time = settle_time;
    }

    public String getRefund_limit() {
        return refund_limit;
    }

    public void setRefund_limit(String refund_limit) {
        this.refund_limit = refund_limit;
    }

    /**
     * Returns "1" on a fresh instance because of the field initializer.
     */
    public String getBusiness_model() {
        return business_model;
    }

    public void setBusiness_model(String business_model) {
        this.business_model = business_model;
    }

    public String getScan_sts() {
        return scan_sts;
    }

    public void setScan_sts(String scan_sts) {
        this.scan_sts = scan_sts;
    }

    public String getScan_type() {
        return scan_type;
    }

    public void setScan_type(String scan_type) {
        this.scan_type = scan_type;
    }


    public String getDelivery_dep_notice() {
        return delivery_dep_notice;
    }

    public void setDelivery_dep_notice(String delivery_dep_notice) {
        this.delivery_dep_notice = delivery_dep_notice;
    }

    public String getDelivery_top_banner() {
        return delivery_top_banner;
    }

    public void setDelivery_top_banner(String delivery_top_banner) {
        this.delivery_top_banner = delivery_top_banner;
    }

    public String getDelivery_menu_banner() {
        return delivery_menu_banner;
    }

    public void setDelivery_menu_banner(String delivery_menu_banner) {
        this.delivery_menu_banner = delivery_menu_banner;
    }

    public String getDelivery_dep_environment() {
        return delivery_dep_environment;
    }

    public void setDelivery_dep_environment(String delivery_dep_environment) {
        this.delivery_dep_environment = delivery_dep_environment;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getDelivery_sts() {
        return delivery_sts;
    }

    public void setDelivery_sts(String delivery_sts) {
        this.delivery_sts = delivery_sts;
    }


    public String getAuto_accept() {
        return auto_accept;
    }

    public void setAuto_accept(String auto_accept) {
        this.auto_accept = auto_accept;
    }


    public String getAuto_print_makebill() {
        return auto_print_makebill;
    }

    public void setAuto_print_makebill(String auto_print_makebill) {
        this.auto_print_makebill = auto_print_makebill;
    }

    private String merchant_bill;

    public String getMerchant_bill() {
        return merchant_bill;
    }

    public void setMerchant_bill(String merchant_bill) {
        this.merchant_bill = merchant_bill;
    }


    public String getOrder_info() {
        return order_info;
    }

    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }

    public String getBusiness_hours() {
        return business_hours;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getStart_send_amount() {
        return start_send_amount;
    }

    public void setStart_send_amount(String start_send_amount) {
        this.start_send_amount = start_send_amount;
    }

    public String getPacking_fee() {
        return packing_fee;
    }

    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }

    public String getService_tax() {
        return service_tax;
    }

    public void setService_tax(String service_tax) {
        this.service_tax = service_tax;
    }

    public String getHas_delivery() {
        return has_delivery;
    }

    public void setHas_delivery(String has_delivery) {
        this.has_delivery = has_delivery;
    }

    /**
     * Returns 10000 on a fresh instance.
     */
    public int getBilling_number() {
        return billing_number;
    }

    public void setBilling_number(int billing_number) {
        this.billing_number = billing_number;
    }

    public String getPrint_logo() {
        return print_logo;
    }

    public void setPrint_logo(String print_logo) {
        this.print_logo = print_logo;
    }

    public String getPrint_info() {
        return print_info;
    }

    public void setPrint_info(String print_info) {
        this.print_info = print_info;
    }


    /**
     * Boxed Integer, unlike most numeric fields here: it starts at 1, but setOrder_no(null) stores
     * null, and then int n = getOrder_no() throws NullPointerException during unboxing.
     */
    public Integer getOrder_no() {
        return order_no;
    }

    public void setOrder_no(Integer order_no) {
        this.order_no = order_no;
    }


    /**
     * Boolean getter in bean style; under JavaBeans naming it exposes the property configData, and
     * it returns false until setConfigData(true) is called.
     */
    public boolean isConfigData() {
        return isConfigData;
    }

    public void setConfigData(boolean configData) {
        isConfigData = configData;
    }

    public String getOnly_order() {
        return only_order;
    }

    public void setOnly_order(String only_order) {
        this.only_order = only_order;
    }

    public String getScan_order() {
        return scan_order;
    }

    public void setScan_order(String scan_order) {
        this.scan_order = scan_order;
    }

    /**
     * The capital O in takeOut_sts is kept, so the derived property and fastjson key is
     * takeOut_sts.
     */
    public String getTakeOut_sts() {
        return takeOut_sts;
    }

    public void setTakeOut_sts(String takeOut_sts) {
        this.takeOut_sts = takeOut_sts;
    }

    public String getIs_member_points() {
        return is_member_points;
    }

    public void setIs_member_points(String is_member_points) {
        this.is_member_points = is_member_points;
    }

    /**
     * Points settings are primitive ints that start at 0; the setters in this group store any
     * value, including 0 or negatives, with no check.
     */
    public int getEach_cost() {
        return each_cost;
    }

    public void setEach_cost(int each_cost) {
        this.each_cost = each_cost;
    }

    public int getEach_cost_points() {
        return each_cost_points;
    }

    public void setEach_cost_points(int each_cost_points) {
        this.each_cost_points = each_cost_points;
    }

    public int getOpening_points() {
        return opening_points;
    }

    public void setOpening_points(int opening_points) {
        this.opening_points = opening_points;
    }

    public int getDeduct_one_coin_points() {
        return deduct_one_coin_points;
    }

    public void setDeduct_one_coin_points(int deduct_one_coin_points) {
        this.deduct_one_coin_points = deduct_one_coin_points;
    }

    public double getWithdrawal_not_more_than_order() {
        return withdrawal_not_more_than_order;
    }

    public void setWithdrawal_not_more_than_order(double withdrawal_not_more_than_order) {
        this.withdrawal_not_more_than_order = withdrawal_not_more_than_order;
    }

    public String getDiscount_status() {
        return discount_status;
    }

    public void setDiscount_status(String discount_status) {
        this.discount_status = discount_status;
    }

    /**
     * The rate is held as text, so any arithmetic on it needs a parse first, and it is null until
     * set.
     */
    public String getDiscount_rate() {
        return discount_rate;
    }

    public void setDiscount_rate(String discount_rate) {
        this.discount_rate = discount_rate;
    }

    public String getNot_discount_type() {
        return not_discount_type;
    }

    public void setNot_discount_type(String not_discount_type) {
        this.not_discount_type = not_discount_type;
    }

    /**
     * Declared after their accessors; with no initializers, both start as null.
     */
    private String discount_status;
    private String discount_rate;
    /**
     * Starts as "0"; the annotation affects only direct references to this private field.
     */
    @Deprecated
    private String only_order = "0";
    /**
     * Starts as "0", matching the other string switches.
     */
    private String takeOut_sts = "0";

    /**
     * 来电弹窗（号码，姓名，备注）
     */
    private String msg_phone;

    /**
     * Returns the raw Object; a caller must know its runtime type to cast it.
     */
    public Object getToken() {
        return token;
    }

    /**
     * Accepts any object, including null, with no type check.
     */
    public void setToken(Object token) {
        this.token = token;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }


    public String getOrder_mode() {
        return order_mode;
    }

    public void setOrder_mode(String order_mode) {
        this.order_mode = order_mode;
    }

    public String getPrint_type() {
        return print_type;
    }

    public void setPrint_type(String print_type) {
        this.print_type = print_type;
    }

    public String getClean_table_type() {
        return clean_table_type;
    }

    public void setClean_table_type(String clean_table_type) {
        this.clean_table_type = clean_table_type;
    }

    /**
     * Starts as "0" from the field initializer.
     */
    public String getLeft_deal() {
        return left_deal;
    }

    public void setLeft_deal(String left_deal) {
        this.left_deal = left_deal;
    }

    public String getSign_dish_display() {
        return sign_dish_display;
    }

    public void setSign_dish_display(String sign_dish_display) {
        this.sign_dish_display = sign_dish_display;
    }


    public String getBanner_display() {
        return banner_display;
    }

    public void setBanner_display(String banner_display) {
        this.banner_display = banner_display;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getCall_item() {
        return call_item;
    }

    public void setCall_item(String call_item) {
        this.call_item = call_item;
    }

    /**
     * Returns 0 on a fresh instance; the setter stores negative values unchanged.
     */
    public int getCall_interval() {
        return call_interval;
    }

    public void setCall_interval(int call_interval) {
        this.call_interval = call_interval;
    }

    public String getDeal_item() {
        return deal_item;
    }

    public void setDeal_item(String deal_item) {
        this.deal_item = deal_item;
    }

    /**
     * The accessor keeps the field's spelling exactly, so the property is faher_ID.
     */
    public int getFaher_ID() {
        return faher_ID;
    }

    public void setFaher_ID(int faher_ID) {
        this.faher_ID = faher_ID;
    }

    public String getOpen_invt_warning() {
        return open_invt_warning;
    }

    public void setOpen_invt_warning(String open_invt_warning) {
        this.open_invt_warning = open_invt_warning;
    }

    /**
     * Inventory counts are primitive ints starting at 0; their setters store any value without
     * bounds.
     */
    public int getInvt_warning() {
        return invt_warning;
    }

    public void setInvt_warning(int invt_warning) {
        this.invt_warning = invt_warning;
    }

    public int getInvt_estimate_clear() {
        return invt_estimate_clear;
    }

    public void setInvt_estimate_clear(int invt_estimate_clear) {
        this.invt_estimate_clear = invt_estimate_clear;
    }

    public String getInvt_remind_way() {
        return invt_remind_way;
    }

    public void setInvt_remind_way(String invt_remind_way) {
        this.invt_remind_way = invt_remind_way;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Reply and prompt settings have no initializers and return null until set.
     */
    public String getAuto_reply() {
        return auto_reply;
    }

    public void setAuto_reply(String auto_reply) {
        this.auto_reply = auto_reply;
    }

    public String getReply_note() {
        return reply_note;
    }

    public void setReply_note(String reply_note) {
        this.reply_note = reply_note;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getServer_taxes() {
        return server_taxes;
    }

    public void setServer_taxes(String server_taxes) {
        this.server_taxes = server_taxes;
    }

    /**
     * Returns 0.0 until set, which cannot be told apart from a real zero rate.
     */
    public double getTaxes_rate() {
        return taxes_rate;
    }

    public void setTaxes_rate(double taxes_rate) {
        this.taxes_rate = taxes_rate;
    }

    public String getServer_cost() {
        return server_cost;
    }

    public void setServer_cost(String server_cost) {
        this.server_cost = server_cost;
    }

    public double getCost_rate() {
        return cost_rate;
    }

    public void setCost_rate(double cost_rate) {
        this.cost_rate = cost_rate;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }


    /**
     * Returns "0" on a fresh instance.
     */
    public String getShift_duty() {
        return shift_duty;
    }

    public void setShift_duty(String shift_duty) {
        this.shift_duty = shift_duty;
    }

    public String getOpen_time_max_id() {
        return open_time_max_id;
    }

    public void setOpen_time_max_id(String open_time_max_id) {
        this.open_time_max_id = open_time_max_id;
    }

    /**
     * Both add-on switches start as "0" and return that until their setters run.
     */
    public String getAdditional_switch() {
        return additional_switch;
    }

    public void setAdditional_switch(String additional_switch) {
        this.additional_switch = additional_switch;
    }

    public String getBox_switch() {
        return box_switch;
    }

    public void setBox_switch(String box_switch) {
        this.box_switch = box_switch;
    }


    /**
     * Delegates to fastjson, which walks the public getters and writes each non-null value under
     * its property name; a fresh instance yields entries such as "share_table_number":1,
     * "billing_number":10000, "settle_time":"00:00" and "configData":false, while null strings and
     * a null token are left out under default settings. Each call, including string concatenation
     * in logs, serializes the whole bean.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
