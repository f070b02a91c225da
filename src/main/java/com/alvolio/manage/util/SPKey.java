/*
 * Shared string constants that name stored settings and cached data, from server addresses and
 * login state to cart totals, dictionaries, payment switches and UI values. Each constant's value
 * is the exact text an entry is stored under, so changing a value leaves entries saved under the
 * old text unreachable, and no two constants may share a value.
 */
package com.alvolio.manage.util;

public interface SPKey {
    String KEY_BASE_URL = "KEY_BASE_URL";
    String KEY_BASE_H5_URL = "KEY_BASE_H5_URL";
    String KEY_DEP_CONFIG = "KEY_DEP_CONFIG";

    /**
     * The value ends in an underscore, as do several others here, so text such as an id can be
     * appended to form a separate key for each suffix.
     */
    String KEY_HAS_START_SUPPLY = "KEY_HAS_START_SUPPLY_";
    String KEY_TOKEN = "KEY_TOKEN";
    String KEY_AUTH = "KEY_AUTH_";
    String KEY_PUSH_TOKEN = "KEY_PUSH_TOKEN";
    String KEY_IS_FIRST = "KEY_IS_FIRST";
    String KEY_LOGIN_INFO = "KEY_LOGIN_INFO";
    String KEY_LOGIN_DICT = "KEY_LOGIN_DICT";
    String KEY_AREA_LIST = "KEY_AREA_LIST";
    String KEY_BANK_INFO = "KEY_BANK_INFO";
    String KEY_DEPT_LIST = "KEY_DEPT_LIST";
    String KEY_SUPPORT_DEP_LIST = "KEY_SUPPORT_DEP_LIST";
    String KEY_APK_UPGRADE_INFO = "KEY_APK_UPGRADE_INFO";
    String KEY_PRINT_LIST = "KEY_PRINT_LIST";
    String KEY_CURENT_DEPT = "KEY_CURENT_DEPT";
    String KEY_IS_CLEAR_TABLE = "KEY_IS_CLEAR_TABLE";
    String KEY_CURENT_TABLE = "KEY_CURENT_TABLE";
    /**
     * These three shop-cart keys are such prefixes, so price, count and member price are kept
     * apart for each appended suffix.
     */
    String KEY_SHOP_CART_PRICE = "KEY_SHOP_CART_PRICE_";
    String KEY_SHOP_CART_NUM = "KEY_SHOP_CART_NUM_";
    String KEY_SHOP_CART_MEMBERPRICE = "KEY_SHOP_CART_MEMBERPRICE_";
    String KEY_REVIEW_INFO = "KEY_REVIEW_INFO";
    String KEY_REVIEW_MODE = "KEY_REVIEW_MODE";
    String KEY_CURRENT_MEMBER_INFO = "KEY_CURRENT_MEMBER_INFO";

    String KEY_MAIN_TYPE = "KEY_MAIN_TYPE";

    String KEY_DICT_VALUE = "KEY_DICT_VALUE_";
    String KEY_DICT_INCOME = "KEY_DICT_INCOME";
    String KEY_DICT_INCOME_SELECT = "KEY_DICT_INCOME_SELECT";
    String KEY_DICT_OUTCOME = "KEY_DICT_OUTCOME";
    String KEY_DICT_OUTCOME_SELECT = "KEY_DICT_OUTCOME_SELECT";
    String KEY_DICT_PANDIAN = "KEY_DICT_PANDIAN";

    /**
     * 是否保存密码设置
     */
    String KEY_IS_SAVE_PASS = "KEY_IS_SAVE_PASS";

    /**
     * 保存的密码文本
     */
    String KEY_SAVE_PASS_TEXT = "KEY_SAVE_PASS_TEXT_";

    String KEY_CATE_TYPE = "KEY_CATE_TYPE";

    /**
     * 本地语言
     */
    String KEY_LOCAL_LANGUAGE = "KEY_LOCAL_LANGUAGE";

    String KEY_CITY_LIST = "KEY_CITY_LIST";
    String KEY_AREA_CODE = "KEY_AREA_CODE";

    String KEY_HAS_START_OCR_GUIDE = "KEY_HAS_START_OCR_GUIDE";

    /**
     * These two values lack the KEY_ prefix used elsewhere; keep them unchanged so entries already
     * saved under them still match.
     */
    String KEY_DISH_TAG = "DISH_TAG";
    String KEY_DISH_SPEC = "DISH_SPEC";

    String KEY_BANNER_DATA = "KEY_BANNER_DATA";

    /**
     * 账号列表
     */
    String KEY_ACCOUNT_LIST = "KEY_ACCOUNT_LIST";

    /**
     * 会员等级列表
     */
    String KEY_MEMBER_LEVEL_LIST = "KEY_MEMBER_LEVEL_LIST";

    /**
     * 订单模式
     */
    String KEY_ORDER_MODE = "KEY_ORDER_MODE";

    /**
     * 收款相关配置
     */
    String KEY_PAY_ENABLE_ONLINE = "KEY_PAY_ENABLE_ONLINE";
    String KEY_PAY_ENABLE_MJOY = "KEY_PAY_ENABLE_MJOY";
    String KEY_PAY_ENABLE_SCAN = "KEY_PAY_ENABLE_SCAN";

    /**
     * 支付类型列表
     */
    String KEY_PAY_TYPE_LIST = "KEY_PAY_TYPE_LIST";

    /**
     * 键盘高度
     */
    String KEY_KEYBOARD_HEIGHT = "KEY_KEYBOARD_HEIGHT";

    /**
     * 快速开店
     */
    String KEY_QUICK_OPEN_STORE = "KEY_QUICK_OPEN_STORE";

    /**
     * 订阅短信配置
     */
    String KEY_SMS_SETTING = "KEY_SMS_SETTING";

    String KEY_DEP_MAP = "KEY_DEP_MAP";
}
