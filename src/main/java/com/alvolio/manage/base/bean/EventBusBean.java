/*
 * Defines the integer codes that tag each event posted through the event bus, and builds events
 * from a code with or without a data object. The type and payload are handed straight to
 * BaseEventbusBean, so a receiver can tell events apart only by comparing the type with these
 * constants. Codes must therefore stay distinct, since a repeated value would make one listener
 * react to another's events.
 */
package com.alvolio.manage.base.bean;

public class EventBusBean extends BaseEventbusBean<Object> {

    //EventBusBean的识别码 避免误接收
    public final static int PULISH_FINNISH_ACTIVITY = -10000;//关闭页面
    /**
     * The two negative codes, for closing a page and for the push token, stand apart from the
     * positive range that starts at 10001.
     */
    public final static int PULISH_PUSH_TOKEN = -10002;//push token
    public final static int PULISH_CURENT_SELECT_TAB = 10001;//当前所在页面tab
    public final static int PULISH_CURENT_DISH_NAME = 10002;//当前选择的菜品名称
    public final static int PULISH_DEPT_LIST = 10003;//门店列表
    /**
     * PULISH_DEPT_LIST and its FRAGMENT variants share one description but carry different values,
     * so a receiver must match the exact constant the event was posted with.
     */
    public final static int PULISH_DEPT_LIST_FRAGMENT = 10004;//门店列表
    public final static int PULISH_DEPT_LIST_FRAGMENT2 = 10005;//门店列表
    public final static int PULISH_DEPT_OPERATE = 10006;//门店操作
    public final static int PULISH_DEPT_LIST_FRAGMENT4 = 10007;//门店列表
    public final static int PULISH_DEPT_LIST_FRAGMENT5 = 10008;//门店列表
    public final static int PULISH_DEPT_ONLINE = 10009;//门店上线
    public final static int PULISH_MESSAGE = 10020;//消息中心
    public final static int PULISH_OCR_DISH_LIST = 10021;//识别菜品列表
    public final static int PULISH_OCR_MATTER_LIST = 10022;//识别食材列表
    public final static int PULISH_GROUP_FIRST = 10023;//菜品第一级分组
    public final static int PULISH_GROUP_SECOND_DATA = 10024;
    public final static int PULISH_DISH_LIST = 10025;//菜品列表
    public final static int PULISH_TABLE_MANAGE_LIST = 10026;//餐桌管理列表

    public final static int PULISH_POSITION_LIST = 10027;//工作岗位管理页面
    public final static int PULISH_STAFF_LIST = 10028;//员工列表页面
    /**
     * POINT_ codes share the same numeric space as the PULISH_ ones, so a new code with either
     * prefix must avoid every existing value.
     */
    public final static int POINT_REFRESH_LIST = 10029;//刷新列表
    public final static int POINT_REFRESH_PREFRE_LIST = 10030;

    public final static int PULISH_MEMBER_LIST = 10031;//会员列表
    public final static int PULISH_ORDER_MODE = 10032;//下单模式
    public final static int PULISH_ADD_DEPT_SUCCESS = 10033;//门店添加成功
    public final static int PULISH_UPDATE_DEPT_BUSSINESS_SUCCESS = 10034;//门店营业信息更新成功
    public final static int PULISH_STAFF_LEVEL_LIST = 10035;//员工等级列表
    public final static int PULISH_EMPLOY_ATTENDANCE_LIST = 10036;//考勤管理
    public final static int PULISH_UNREAD_MSG_COUNT = 10037;//消息未读数量
    public final static int PULISH_SUPPLIER_LIST = 10038;//供应商列表
    public final static int PULISH_SOURCE_LIST = 10039;//来源列表
    public final static int PULISH_COMMANAGE_LIST = 10040;//分成管理或者对账管理
    public final static int PULISH_FINANCIAL_MANAGE = 10041;//财务管理列表
    public final static int PULISH_RECEIVE_ACCOUNT = 10042;//入账账户列表
    public final static int PULISH_MATERAIL_TYPE = 10043;//物料分类
    public final static int PULISH_GENERATE_CODE_LIST = 10044;//物料码管理列表
    public final static int PULISH_SELECT_MEAL_GROUP_LIST = 10045;//套餐分类
    public final static int PULISH_QUALITY_REVIEW = 10046;//质检
    public final static int PULISH_MENU_DISH = 10047;//菜单设置
    public final static int PULISH_ONLINE_TAB = 10048;//在线待办
    public final static int PULISH_ONLINE_QUALITY_INFO = 10049;//质检信息
    public final static int PULISH_DEP_BASE_INFO = 10050;//门店基础信息
    public final static int PULISH_ADD_NEW_DEP = 10051;//新增门店
    public final static int PULISH_ONLINE_PAGE = 10052;//在线待办界面
    public final static int PULISH_QUALITY_REVIEW_PAGE = 10053;//质检界面
    public final static int PULISH_CHANGE_AUTH = 10054;//权限变更
    public final static int PULISH_TAKEAWAY_DISH_LIST = 10055;//外卖菜品列表
    public final static int PULISH_TAKEAWAY_CHANGE_PRICE = 10056;//外卖价格更改
    public final static int PULISH_KEY_BOARD_DISMISS = 10057;//关闭键盘
    public final static int PULISH_TAKEAWAY_DEP_CONFIG = 10058;//外卖配置
    public final static int PULISH_SCAN_ORDER_INFO = 10059;//扫码详情
    public final static int PULISH_DEPT_LIST_SORT = 10060;//门店列表排序
    /**
     * 10016 lies outside the 10020-and-up run around it, and values here are not strictly
     * sequential, so any new code must be checked against it.
     */
    public final static int PULISH_DEPT_CHANGE = 10016;//改变门店
    public final static int PULISH_DISH_ADDTION = 10061;//加菜
    public final static int PULISH_DISH_TASTE = 10062;//菜品口味
    public final static int PULISH_CURENT_MEMBER_INFO = 10063;//当前会员信息
    public final static int PULISH_MEMBER_LEVEL_LIST = 10064;//会员等级
    public final static int PULISH_MEMBER_SETTING = 10065;//会员设置
    public final static int PULISH_LUNCH_BOX_LIST = 10066;//餐盒列表
    public final static int PULISH_DISH_TAG = 10067;//标签
    public final static int PULISH_DISH_LIST_TAG = 10068;//标签
    public final static int PULISH_ONLINE_BANNER = 10069;
    public final static int PULISH_DISH_EDIT = 10070;//菜品编辑
    public final static int PULISH_CREDIT_LIST = 10071;//挂账管理
    public final static int PULISH_MSG_LIST = 10072;//消息列表

    /**
     * data is typed Object, so a receiver has to cast it to whatever type the poster supplied, and
     * a wrong cast fails only at run time.
     */
    public EventBusBean(int type, Object data) {
        super(type, data);
    }

    /**
     * Builds an event from the code alone, for signals that need no payload; the base class
     * decides what data it then reports.
     */
    public EventBusBean(int type) {
        super(type);
    }
}
