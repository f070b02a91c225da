/*
 * Holds the addresses of the web report and tool pages as shared, mutable, static format
 * templates. Each template contains %s and %d placeholders, so the arguments must match in order
 * and type when it is formatted. The templates are built by concatenating BASE_H5_URL once, at
 * class initialization, so changing BASE_URL alone does not move them. setBaseUrl re-derives every
 * template from a new host. It has to run before any template is read, because a string copied out
 * earlier keeps the old host.
 */
package com.alvolio.manage.h5config;

/**
 * All fields are public, static and non-final, so any code may overwrite one of them. A later
 * setBaseUrl call replaces every such change.
 */
public class H5Url {

    /**
     * Default host, used until setBaseUrl replaces it.
     */
    public static String BASE_URL = "http://www.h5host.example";
    /**
     * Every template below reads this value once, at class initialization.
     */
    public static String BASE_H5_URL = BASE_URL + "/OrderingManagerH5/";
    /**
     * 报表--经营-数据概览
     */
    public static String H5URL_BUSSINESS_OVERVIEW = BASE_H5_URL +
            "report.html#/report?token=%s&dep_ID=%d&type=%d&lang=%s&start=%s&end=%s";
    /**
     * 报表--经营-门店对比
     */
    public static String H5URL_DEPT_COMPARE = BASE_H5_URL +
            "report.html#/StoreContrast?token=%s&dep_ID=%d&lang=%s";
    /**
     * 报表--经营-订单明细
     */
    public static String H5URL_ORDER_DETAIL = BASE_H5_URL +
            "report.html#/OrderList?token=%s&dep_ID=%d&type=%d&lang=%s";

    /** 报表--经营-销售-时段分析 */
    public static String H5URL_TIME_ANALYSIS = BASE_H5_URL + "report.html#/TimeReport?token=%s&dep_ID=%d&lang=%s";
    /** 报表--经营-销售-支付方式分析 */
    public static String H5URL_PAYMENT_ANALYSIS = BASE_H5_URL + "report.html#/PayReport?token=%s&dep_ID=%d&lang=%s";
    /** 报表--经营-销售-商品销量 */
    public static String H5URL_DISH_SALES_REPORT = BASE_H5_URL + "report.html#/SalesReport?token=%s&dep_ID=%d&lang=%s";
    /** 报表--经营-销售-菜品销量 */
    public static String H5URL_MEAL_SALES_REPORT = BASE_H5_URL + "report.html#/SealReport?token=%s&dep_ID=%d&lang=%s";
    /** 报表--经营-销售-退菜明细 */
    public static String H5URL_REFUND_DETAIL = BASE_H5_URL + "report.html#/RefundReport?token=%s&dep_ID=%d&lang=%s";
    /** 报表--经营-销售-退菜统计 */
    public static String H5URL_REFUND_REPORT = BASE_H5_URL + "report.html#/report?token=%s&dep_ID=%d&lang=%s";
    /** 报表--经营-销售-赠送统计 */
    public static String H5URL_GIVE_REPORT = BASE_H5_URL + "report.html#/report?token=%s&dep_ID=%d&lang=%s";
    /** 报表--经营-销售-营业摘要 */
    public static String H5URL_DATA_OVERVIEW = BASE_H5_URL + "report.html#/report?token=%s&dep_ID=%d&lang=%s";
    /** 报表--经营-销售-口味偏好 */
    public static String H5URL_TASTE_REPORT = BASE_H5_URL + "report.html#/tasteReport?token=%s&dep_ID=%d&lang=%s";
    /** 报表--经营-销售-加菜统计 */
    public static String H5URL_DISH_ADD_REPORT = BASE_H5_URL + "report.html#/feedingReport?token=%s&dep_ID=%d&lang=%s";
    /** 报表--经营-销售-优惠统计 */
    public static String H5URL_PREFER_REPORT = BASE_H5_URL + "report.html#/promotionReport?token=%s&dep_ID=%d&lang=%s";
    /** 报表--经营-销售-商品统计 */
    public static String H5URL_PRODUCT_REPORT = BASE_H5_URL + "report.html#/productReport?token=%s&dep_ID=%d&lang=%s";
    /** 报表--经营-销售-商品明细 */
    public static String H5URL_PRODUCT_DETAIL = BASE_H5_URL + "report.html#/SetorderDetail?token=%s&dep_ID=%d&lang=%s&id=%s";
    /*服务员插件*/
    public static String H5URL_WAITER_DOWNLOAD = BASE_H5_URL + "waiterDown.html#/waiterDown?token=%s&lang=%s";
    /*小票样式*/
    public static String H5URL_TICKET_STYLE = BASE_H5_URL + "ticketStyle.html#/ticketStyle?token=%s&lang=%s";
    /*帮助中心*/
    public static String H5URL_HELP_CENTER = BASE_H5_URL + "help.html#/help?token=%s&lang=%s";
    /*供应管理--盘点管理*/
    public static String H5URL_SUPPLY_REPORT_STOCK = BASE_H5_URL + "supplyReport.html#/stock?token=%s&dep_ID=%d&lang=%s";
    /*供应管理--盈亏管理*/
    public static String H5URL_SUPPLY_REPORT_PROFITLOSS = BASE_H5_URL + "supplyReport.html#/profitLoss?token=%s&dep_ID=%d&lang=%s";
    /*供应管理--入库管理*/
    public static String H5URL_SUPPLY_REPORT_MATERIALINOUT = BASE_H5_URL + "supplyReport.html#/materialInOut?token=%s&dep_ID=%d&lang=%s";
    /*供应管理--出库报表*/
    public static String H5URL_SUPPLY_REPORT_MATERIALCONSUMPTION = BASE_H5_URL + "supplyReport.html#/materialConsumption?token=%s&dep_ID=%d&lang=%s";
    /*营收报表--营收记录*/
    public static String H5URL_ACCOUNT_RECORD_CENTER = BASE_H5_URL + "payReport.html#/recordCenter?token=%s&dep_ID=%d&type=%d&lang=%s";
    /*营收报表--结算记录*/
    public static String H5URL_JIESUAN_RECORD = BASE_H5_URL + "payReport.html#/settleRecord?token=%s&dep_ID=%d&hasAuth=%s&type=%d&lang=%s";
    /** 报表--供应--物料商城 */
    public static String H5URL_MATERIALS_MALL_CENTER = BASE_H5_URL + "materialMall.html#/materialMall?token=%s&dep_ID=%d&lang=%s";
    /** 报表--会员--数据概览 */
    public static String H5URL_MEMBER_OVERVIEW = BASE_H5_URL + "report.html#/memberReport?token=%s&dep_ID=%d&lang=%s";
    /** 门店导入 */
    public static String H5URL_STORE_IMPORT = BASE_H5_URL + "tools.html#/login?user=%s&password=%s&lang=%s";

    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
        // Must be reassigned before the lines below, since every one of them reads BASE_H5_URL.
        BASE_H5_URL = BASE_URL + "/OrderingManagerH5/";
        H5URL_HELP_CENTER = BASE_H5_URL + "help.html#/help?token=%s&lang=%s";
        // Six placeholders in this order: token %s, dep_ID %d, type %d, lang %s, start %s, end %s.
        // A non-integer value for a %d would make String.format throw.
        H5URL_BUSSINESS_OVERVIEW = BASE_H5_URL +
                "report.html#/report?token=%s&dep_ID=%d&type=%d&lang=%s&start=%s&end=%s";
        H5URL_DEPT_COMPARE = BASE_H5_URL +
                "report.html#/StoreContrast?token=%s&dep_ID=%d&lang=%s";
        H5URL_ORDER_DETAIL = BASE_H5_URL +
                "report.html#/OrderList?token=%s&dep_ID=%d&type=%d&lang=%s";
        H5URL_TIME_ANALYSIS = BASE_H5_URL + "report.html#/TimeReport?token=%s&dep_ID=%d&lang=%s";
        H5URL_PAYMENT_ANALYSIS = BASE_H5_URL + "report.html#/PayReport?token=%s&dep_ID=%d&lang=%s";
        H5URL_DISH_SALES_REPORT = BASE_H5_URL + "report.html#/SalesReport?token=%s&dep_ID=%d&lang=%s";
        H5URL_MEAL_SALES_REPORT = BASE_H5_URL + "report.html#/SealReport?token=%s&dep_ID=%d&lang=%s";
        H5URL_REFUND_DETAIL = BASE_H5_URL + "report.html#/RefundReport?token=%s&dep_ID=%d&lang=%s";
        // This template and the two after it build identical strings, so all three open the same
        // page with the same three arguments.
        H5URL_REFUND_REPORT = BASE_H5_URL + "report.html#/report?token=%s&dep_ID=%d&lang=%s";
        H5URL_GIVE_REPORT = BASE_H5_URL + "report.html#/report?token=%s&dep_ID=%d&lang=%s";
        H5URL_DATA_OVERVIEW = BASE_H5_URL + "report.html#/report?token=%s&dep_ID=%d&lang=%s";
        H5URL_TASTE_REPORT = BASE_H5_URL + "report.html#/tasteReport?token=%s&dep_ID=%d&lang=%s";
        H5URL_DISH_ADD_REPORT = BASE_H5_URL + "report.html#/feedingReport?token=%s&dep_ID=%d&lang=%s";
        H5URL_PREFER_REPORT = BASE_H5_URL + "report.html#/promotionReport?token=%s&dep_ID=%d&lang=%s";
        H5URL_PRODUCT_REPORT = BASE_H5_URL + "report.html#/productReport?token=%s&dep_ID=%d&lang=%s";
        // Takes four arguments, with the product id last and formatted as %s.
        H5URL_PRODUCT_DETAIL = BASE_H5_URL + "report.html#/SetorderDetail?token=%s&dep_ID=%d&lang=%s&id=%s";
        H5URL_WAITER_DOWNLOAD = BASE_H5_URL + "waiterDown.html#/waiterDown?token=%s&lang=%s";
        H5URL_TICKET_STYLE = BASE_H5_URL + "ticketStyle.html#/ticketStyle?token=%s&lang=%s";
        H5URL_HELP_CENTER = BASE_H5_URL + "help.html#/help?token=%s&lang=%s";
        H5URL_SUPPLY_REPORT_STOCK = BASE_H5_URL + "supplyReport.html#/stock?token=%s&dep_ID=%d&lang=%s";
        H5URL_SUPPLY_REPORT_PROFITLOSS = BASE_H5_URL + "supplyReport.html#/profitLoss?token=%s&dep_ID=%d&lang=%s";
        H5URL_SUPPLY_REPORT_MATERIALINOUT = BASE_H5_URL + "supplyReport.html#/materialInOut?token=%s&dep_ID=%d&lang=%s";
        H5URL_SUPPLY_REPORT_MATERIALCONSUMPTION = BASE_H5_URL + "supplyReport.html#/materialConsumption?token=%s&dep_ID=%d&lang=%s";
        H5URL_ACCOUNT_RECORD_CENTER = BASE_H5_URL + "payReport.html#/recordCenter?token=%s&dep_ID=%d&type=%d&lang=%s";
        // hasAuth is a %s placed between dep_ID and type. The argument order is therefore token,
        // dep_ID, hasAuth, type, lang.
        H5URL_JIESUAN_RECORD = BASE_H5_URL + "payReport.html#/settleRecord?token=%s&dep_ID=%d&hasAuth=%s&type=%d&lang=%s";
        H5URL_MATERIALS_MALL_CENTER = BASE_H5_URL + "materialMall.html#/materialMall?token=%s&dep_ID=%d&lang=%s";
        H5URL_MEMBER_OVERVIEW = BASE_H5_URL + "report.html#/memberReport?token=%s&dep_ID=%d&lang=%s";
        // Unlike the others, this one takes no token. Its three %s placeholders are user, password
        // and lang.
        H5URL_STORE_IMPORT = BASE_H5_URL + "tools.html#/login?user=%s&password=%s&lang=%s";
    }
}
