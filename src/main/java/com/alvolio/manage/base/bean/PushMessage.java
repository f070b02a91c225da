/*
 * Carries one push notification as six string fields, each starting as an empty string rather than
 * null, and prints itself as JSON through fastjson. The public constants are string codes for
 * kinds of event, running from "0" to "14" with no constant for "12".
 */
package com.alvolio.manage.base.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 推送消息的bean类
 */
public class PushMessage implements Serializable {
    //新客户指点加菜
    public static final String NEW_GUS = "0";
    //新菜
    public static final String NEW_DISH = "1";
    //添加菜品数量
    public static final String ADD_DISH_NUM = "2";
    //减少菜品数量
    public static final String SUB_DISH_NUM = "3";
    //改动菜品名字，规格,口味
    public static final String MODIFY_SHOPPINGCART_DISH_DETAIL = "4";
    //清空购物车
    public static final String CLEAR_SHOPPINGCART = "5";
    //提交订单
    public static final String COMMIT_ORDER = "6";
    //支付订单
    public static final String PAY_ORDER = "7";
    //购物车删除菜品
    public static final String DEL_DISH_IN_SHOPPINGCART = "8";

    //支付通知：
    public static final String PAY_CODE_SUCESS = "9";
    //收款成功通知：
    public static final String RECEIVE_CODE_SUCESS = "10";
    //服务铃：
    public static final String SERVICE_BELL = "11";
    //业务消息
    public static final String BUSSINESS_MESSAGE = "13";
    //系统消息
    public static final String SYSTEM_MESSAGE = "14";

    /**
     * The "" defaults mean that a message built without some keys still returns non-null values
     * from its getters. When serialized, those keys appear as empty strings rather than being left
     * out.
     */
    private String table_name = "";
    private String dish_id = "";
    private String order_id = "";
    private String operation = "";
    private String dish_num = "";
    private String message = "";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getDish_id() {
        return dish_id;
    }

    public void setDish_id(String dish_id) {
        this.dish_id = dish_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getDish_num() {
        return dish_num;
    }

    public void setDish_num(String dish_num) {
        this.dish_num = dish_num;
    }

    @Override
    public String toString() {
        // fastjson serializes through the getters, so the output holds the six instance fields;
        // the static code constants are not included.
        return JSON.toJSONString(this);
    }
}
