/*
 * String keys for intent and route extras, each holding its own name as its value. RouterCenter
 * passes them to ARouter's with* builders, and receiving screens read extras by the same string.
 * Because the value, not the field name, is the key, changing a value breaks every receiver that
 * still reads the old one. Two constants with the same value would overwrite each other's extra.
 */
package com.alvolio.manage.arouter;

/**
 * Intent传输的KEY VALUE  K就是key ,V就是Value
 */
public interface IntentKV {

    /**
     * RouterCenter sends K_CODE as a boolean to the scan-code route.
     */
    String K_CODE = "K_CODE";
    String K_NAME = "K_NAME";
    String K_FACE_NAME = "K_FACE_NAME";
    String K_CURENT_TYPE = "K_CURENT_TYPE";
    String K_CURENT_POSITION = "K_CURENT_POSITION";
    String K_CURENT_STAFF_INFO = "K_CURENT_STAFF_INFO";
    String K_CURENT_MEMBER_INFO = "K_CURENT_MEMBER_INFO";
    String K_CURENT_DEPT_ID = "K_CURENT_DEPT_ID";
    String K_CURENT_DEPT_INFO = "K_CURENT_DEPT_INFO";
    String K_CURENT_DEPT_POSITION = "K_CURENT_DEPT_POSITION";
    String K_CURENT_DEPT_NAME = "K_CURENT_DEPT_NAME";
    String K_CURENT_WORK_ID = "K_CURENT_WORK_ID";
    String K_CURENT_WORK_NAME = "K_CURENT_WORK_NAME";
    String K_CURENT_STAFF_LEVEL = "K_CURENT_STAFF_LEVEL";
    String K_CURENT_STAFF_LEVEL_ISCROSS = "K_CURENT_STAFF_LEVEL_ISCROSS";

    /**
     * Keys in this interface carry no type. Sender and receiver must agree on whether a key holds
     * an int, a boolean, a string or a serialized object.
     */
    String K_SETED_FLAG = "K_SETED_FLAG";
    String K_CURENT_TABLE_ID = "K_CURENT_TABLE_ID";
    String K_CURENT_DISH = "K_CURENT_DISH";
    String K_CURENT_TASTE = "K_CURENT_TASTE";
    String K_CURENT_PRINT = "K_CURENT_PRINT";
    String K_CURENT_SUPPLY = "K_CURENT_SUPPLY";
    String K_CURENT_REQUEST_TYPE = "K_CURENT_REQUEST_TYPE";

    String K_CURENT_SHIFT_DETAIL = "K_CURENT_SHIFT_DETAIL";
    String K_CURENT_PHONE = "K_CURENT_PHONE";
    String K_CURENT_MAYERAIL = "K_CURENT_MAYERAIL";
    String K_CURENT_ATTENDANCE = "K_CURENT_ATTENDANCE";//考勤
    String K_CURENT_FILE = "K_CURENT_FILE";//文件
    String K_CURENT_PREFER_BEAN = "K_CURENT_PREFER_BEAN";//会员偏好
    String K_CURENT_PUSH_ID = "K_CURENT_PUSH_ID";//推送ID
    String K_CURENT_MESSAGE_TYPE = "K_CURENT_MESSAGE_TYPE";//消息类型
    String K_CURENT_SELECT_MAYERAIL_LIST = "K_CURENT_SELECT_MAYERAIL_LIST";
    String K_SELECT_TIME = "K_SELECT_TIME";
    String K_SHOW_SELECT_TYPE = "K_SHOW_SELECT_TYPE";

    /**
     * The K_SETEDITEXT_ keys are meant to be sent together to one screen. Each reads one value
     * under its own key, so a missing key leaves the receiver's default in place.
     */
    String K_SETEDITEXT_TOP_TITLE = "K_SETEDITEXT_TOP_TITLE";
    String K_SETEDITEXT_TITLE = "K_SETEDITEXT_TITLE";
    String K_SETEDITEXT_CONTENT = "K_SETEDITEXT_CONTENT";
    String K_SETEDITEXT_POSITION = "K_SETEDITEXT_POSITION";
    String K_SETEDITEXT_MAX_SIZE = "K_SETEDITEXT_MAX_SIZE";
    String K_SETEDITEXT_INPUTTYPE = "K_SETEDITEXT_INPUTTYPE";
    String K_SETEDITEXT_HINT = "K_SETEDITEXT_HINT";
    String K_SETEDITEXT_RIGHT_BTN = "K_SETEDITEXT_RIGHT_BTN";

    String K_CURENT_COM_BEAN = "K_CURENT_COM_BEAN";
    String K_TASTE_DATA = "K_TASTE_DATA";
    String K_SETPOINTDISH_LIST = "K_SETPOINTDISH_LIST";
    String K_WEB_TITLE = "K_WEB_TITLE";
    String K_IS_DETAIL = "K_IS_DETAIL";
    String K_DISH_GROUP_FATHER_ID = "K_DISH_GROUP_FATHER_ID";
    String K_DISH_GROUP_FATHER = "K_DISH_GROUP_FATHER";
    String K_DISH_GROUP_BEAN = "K_DISH_GROUP_BEAN";
    String K_TASTE_LIST = "K_TASTE_LIST";
    String K_MAP_LOCATION_INFO = "K_MAP_LOCATION_INFO";
    String K_OTHER_STORE = "K_OTHER_STORE";
    String K_SELECT_DISH_LIST = "K_SELECT_DISH_LIST";
    String K_SELECT_DISH_IDS_LIST = "K_SELECT_DISH_IDS_LIST";
    String K_SHOW_ORDER_MODE = "K_SHOW_ORDER_MODE";
    String K_MATTER_FIRST_ADD = "K_MATTER_FIRST_ADD";
    String K_MATTER_LIST = "K_MATTER_LIST";
    String K_CURENT_MATTER = "K_CURENT_MATTER";
    String K_BUSINESS_HOUR = "K_BUSINESS_HOUR";//开店时间
    String K_MATTER_EDIT = "K_MATTER_EDIT";
    String K_IS_SHOW_MEAL = "K_IS_SHOW_MEAL";
    String K_IS_ONLY_MEAL = "K_IS_ONLY_MEAL";
    String K_IS_FROM_SELECT_MEAL = "K_IS_FROM_SELECT_MEAL";
    String K_IS_SHOW_BOX = "K_IS_SHOW_BOX";
    String K_IS_SHOW_CHANGE_PRICE = "K_IS_SHOW_CHANGE_PRICE";
    String K_IS_MAIN_RECEIPT = "K_IS_MAIN_RECEIPT";
    String K_IS_SPEC = "K_IS_SPEC";

    /**
     * These keys likely carry lists. The receiving screen must read them with the same list or
     * serializable type the sender used.
     */
    String K_OCR_MENU_LIST = "K_OCR_MENU_LIST";
    String K_SELECT_DISH_IDS_OTHER_LIST = "K_SELECT_DISH_IDS_OTHER_LIST";
    String K_SCALE_IMAGE_LIST = "K_SCALE_IMAGE_LIST";

    String K_QUALITY_INFO = "K_QUALITY_INFO";

    /**
     * RouterCenter.toMainActivity(int) sends the tab index under this key as an int.
     */
    String K_TAB_CHECKED = "K_TAB_CHECKED";

}
