/*
 * Holds string constants that name navigation paths, with ACTIVITY_ names for activity screens and
 * FRAGMENT_ names for fragments. Each value is a slash-separated path, and most end in an
 * "activity" or "fragment" segment that matches the prefix of the constant's name. As interface
 * fields they are implicitly public, static and final. Because each one is set from a literal, it
 * is a compile-time constant that the compiler copies into every class that reads it, so changing
 * a value means recompiling those classes. The interface declares no methods, so there is nothing
 * to implement and no order of calls to follow.
 */
package com.alvolio.manage.arouter;

public interface RouterURLS {
    /**
     * activity
     */
    //闪屏
    String ACTIVITY_SPLASH = "/splash/activity";
    /**
     * Shares the "/splash/" first segment with ACTIVITY_SPLASH but adds a "login" segment, so the
     * two strings never compare equal.
     */
    String ACTIVITY_SPLASH_LOGIN = "/splash/login/activity";

    //登录
    String ACTIVITY_LOGIN = "/login/activity";

    //主页
    String ACTIVITY_MAIN = "/main/activity";
    /**
     * Adds a "business" segment to the "/main/" path of ACTIVITY_MAIN, so the two stay separate
     * values.
     */
    String ACTIVITY_MAIN_BUSINESS = "/main/business/activity";

    //商家介绍
    String ACTIVITY_WEB = "/web/activity";

    //商户注册
    String ACTIVITY_REGIST = "/regist/activity";

    //忘记密码
    String ACTIVITY_RESET_PASS = "/reset/pass/activity";

    //修改密码
    String ACTIVITY_UPDATE_PASS = "/update/pass/activity";

    String ACTIVITY_STAFF_LEVEL = "/staff/level/activity";

    //工号管理
    String ACTIVITY_WORKER_MANAGE = "/worker/manage/activity";

    //工作方案预览
    String ACTIVITY_WORK_SCHEME = "/work/scheme/activity";

    /**
     * Starts with "/add/", the verb-first order that most creation screens in this list use. Later
     * entries such as ACTIVITY_ADD_MEAL put the subject first instead.
     */
    String ACTIVITY_ADD_UNIT = "/add/unit/activity";

    //添加自定义部门
    String ACTIVITY_ADD_NEW_DEPT = "/add/new/dep/activity";

    //添加全部部门
    String ACTIVITY_ADD_COM = "/add/com/activity";
    /**
     * Its value "/com/manage/activity" does not share a first segment with ACTIVITY_ADD_COM
     * ("/add/com/activity"), so entries for one subject are not always grouped by prefix.
     */
    String ACTIVITY_COM_MANAGE = "/com/manage/activity";

    //部门设置 默认部门
    String ACTIVITY_DEP_MODEL = "/dep/model/activity";

    //添加全部部门员工
    String ACTIVITY_SUPPORT_DEP = "/support/dep/activity";

    //快速设置
    String ACTIVITY_QUICK_SETTING = "/quick/setting/activity";

    String ACTIVITY_MORE_ACTION = "/more/action/activity";
    String ACTIVITY_MORE_OPERATE = "/more/operate/activity";

    //商家设置
    String ACTIVITY_BUSINESS_SETTING = "/business/setting/activity";

    //营业时间
    String ACTIVITY_BUSINESS_HOURS = "/business/hours/activity";

    //打印设置
    String ACTIVITY_SUB_PRINTER = "/sub/printer/activity";

    String ACTIVITY_REPORT_DETAIL = "/report/detail/activity";

    //盈利统计
    String ACTIVITY_FINANCIAL_MANAGE = "/financial/manage/activity";

    //财报
    String ACTIVITY_START_FINANCIAL = "/financial/supply/activity";

    //成员管理
    String ACTIVITY_STAFF_LIST = "/staff/list/activity";

    //操作记录
    String ACTIVITY_STAFF_OPERATE_LOG = "/staff/operate/log/activity";

    //商户介绍
    String ACTIVITY_HORIZONTAL_WEB = "/horizontal/web/activity";

    String ACTIVITY_TABLE_MANAGE = "/table/manage/activity";

    /**
     * Starts with "/start/", the same first segment used by ACTIVITY_START_SCAN,
     * ACTIVITY_START_TAKEAWAY and the two start-member paths.
     */
    String ACTIVITY_START_SUPPLY = "/start/supply/activity";

    //添加桌号
    String ACTIVITY_ADD_TABLE = "/add/table/activity";

    //部门全称设置
    String ACTIVITY_DEP_INFO = "/dep/info/activity";

    String ACTIVITY_COUNT_SETTING = "/count/setting/activity";

    //表单部门新增
    String ACTIVITY_CREATE_DEP = "/create/dep/activity";

    //快速设置折台二维码
    String ACTIVITY_TABLE_CODE_SETTING = "/table/code/setting/activity";

    //小票模版
    String ACTIVITY_CODE_MODEL = "/code/model/activity";

    //小票类型
    String ACTIVITY_CODE_STYLE = "/code/style/activity";

    //部门设置
    String ACTIVITY_DEP_NUM = "/dep/num/activity";

    //部门扫码登入设置
    String ACTIVITY_DEP_CODE = "/dep/code/activity";

    //生成二维码
    String ACTIVITY_GENERATE_CODE = "/generate/code/activity";

    //点餐设置
    String ACTIVITY_ORDER_SETTING = "/order/setting/activity";
    String ACTIVITY_ORDER_MODEL = "/order/model/activity";

    /**
     * Paired by its "/delivery/" first segment with ACTIVITY_DELIVERY_TIME below.
     */
    String ACTIVITY_DELIVERY_SETTING = "/delivery/setting/activity";

    //外卖时间段
    String ACTIVITY_DELIVERY_TIME = "/delivery/time/activity";

    //支付设置
    String ACTIVITY_PAY_SETTING = "/pay/setting/activity";

    //提成提点设置
    String ACTIVITY_TIP_MANAGE = "/tip/manage/activity";

    //线上支付选择
    String ACTIVITY_PAY_TYPE = "/pay/type/activity/";

    //接单设置
    String ACTIVITY_RECEIVE_SETTING = "/receive/setting/activity";
    String ACTIVITY_RECEIVE_ACCOUNT = "/receive/account/activity";
    /**
     * Holds ACTIVITY_RECEIVE_ACCOUNT's value with "/add" placed in front.
     */
    String ACTIVITY_ADD_RECEIVE_ACCOUNT = "/add/receive/account/activity";
    String ACTIVITY_RECEIVE_MONEY = "/receive/money/activity";
    //自定义程序码
    String ACTIVITY_OPERATE_CODE = "/operate/code/activity";

    //支付方式设置
    String ACTIVITY_ENABLE_PAY = "/enable/pay/activity";

    //账号信息
    String ACTIVITY_ACCOUNT_MANAGE = "/account/manage/activity";

    //绑定手机
    String ACTIVITY_CHANGE_PHONE = "/change/phone/activity";

    /**
     * Shares "/quality/" with ACTIVITY_QUALITY_LICENSE and ACTIVITY_QUALITY_PHOTO below, and with
     * FRAGMENT_QUALITY_REVIEW and FRAGMENT_QUALITY_RESULT.
     */
    String ACTIVITY_QUALITY_INFO = "/quality/info/activity";

    //经营证照
    String ACTIVITY_QUALITY_LICENSE = "/quality/license/activity";

    //门店照片
    String ACTIVITY_QUALITY_PHOTO = "/quality/photo/activity";

    String ACTIVITY_IMAGE_MANAGE = "/image/manage/activity";

    //手机号码验证
    String ACTIVITY_PHONE_CODE = "/phone/code/activity";

    //图片裁剪
    String ACTIVITY_SCALE_IMAGE2 = "/scale/image2/activity";

    //供应链
    String ACTIVITY_PROVIDE_CHAIN = "/provide/chain/activity";
    //档口
    String ACTIVITY_STORAGE_MANAGE = "/storage/manage/activity";

    //供应商
    String ACTIVITY_SUPPLIER_MANAGE = "/supplier/manage/activity";
    //原材料类型
    String ACTIVITY_MATERAIL_TYPE = "/materail/type/activity";

    //原材料管理
    String ACTIVITY_MATERAIL_MANAGE = "/materail/manage/activtiy";

    //成本卡管理
    String ACTIVITY_COST_CARD_MANAGE = "/manage/cost/card/activity";

    //添加供应链基础计量单位
    String ACTIVITY_SET_SUPPLY_BASIC = "/set/supply/basic/activity";

    //添加档口
    String ACTIVITY_ADD_STORAGE = "/add/storage/activity";

    //添加供应商
    String ACTIVITY_ADD_SUPPLIER = "/add/supplier/activity";

    //原材料类型-添加
    String ACTIVITY_ADD_MATERAIL_TYPE = "/add/materail/type/activity";

    //添加原材料
    String ACTIVITY_ADD_MATERAIL = "/add/materail/activity";

    //添加成本卡
    String ACTIVITY_ADD_COST_CARD = "/add/cost/card/activity";

    //选择原材料
    String ACTIVITY_SELECT_MATERAIL = "/select/materail/activity";

    //员工详情-记入员工
    String ACTIVITY_EDIT_OTHER = "/edit/other/activity";

    //添加员工-选择门店
    String ACTIVITY_ADD_OTHER_STORE = "/add/other/store/activity";

    /**
     * A "/start/" path that is a different string from ACTIVITY_SCAN_CODE, because that value
     * joins "scancode" into a single segment.
     */
    String ACTIVITY_START_SCAN = "/start/scan/activity";

    //添加员工-基础信息
    String ACTIVITY_ADD_STAFF = "/add/staff/activity";

    //添加员工人脸
    String ACTIVITY_ADD_STAFF_FACE = "/add/staff/face/activity";

    //添加员工-所在岗位
    String ACTIVITY_ADD_POSITION = "/add/position/activity";

    //单位管理
    String ACTIVITY_UNIT_MANAGE = "/unit/manage/activity";

    //添加成本卡-成本卡品种
    String ACTIVITY_COST_CARD = "/cost/card/activity";

    /**
     * Base credit path. ACTIVITY_CREDIT_DETAIL and ACTIVITY_CREDIT_RECORD add one segment after
     * "/credit/", and ACTIVITY_ADD_CREDIT puts "/add" before it.
     */
    String ACTIVITY_CREDIT = "/credit/activity";

    //挂单详情
    String ACTIVITY_CREDIT_DETAIL = "/credit/detail/activity";

    //挂单记录
    String ACTIVITY_CREDIT_RECORD = "/credit/record/activity";

    /**
     * ACTIVITY_SHIFT is the shorter "/shift/activity". ACTIVITY_ADD_SCHEME_SHIFT has "shift" in
     * its middle rather than first.
     */
    String ACTIVITY_SHIFT_DETAIL = "/shift/detail/activity";

    /**
     * Uses the "/sub/" first segment shared with the printer, spec, matter and taste entries.
     */
    String ACTIVITY_SUB_BOX = "/sub/box/activity";

    String ACTIVITY_FACE_DETECT = "/face/detect/activity";

    //门店二维码
    String ACTIVITY_SCAN_PAY = "/scan/pay/activity";

    //快捷规格
    String ACTIVITY_SUB_SPEC = "/sub/spec/activity";

    //快捷备注
    String ACTIVITY_SUB_MATTER = "/sub/matter/activity";

    //口味设置
    String ACTIVITY_SUB_TASTE = "/sub/taste/activity";

    //多渠道接单
    String ACTIVITY_TAKEAWAY_MANAGE = "/takeaway/manage/activity";
    String ACTIVITY_START_TAKEAWAY = "/start/takeaway/activity";

    //菜品设置
    String ACTIVITY_DISH_SETTING = "/dish/setting/activity";

    //同步其他门店菜品
    String ACTIVITY_SYC_DISH = "/syc/dish/activity";
    /**
     * Its value "/dish/set/store/activity" sits under "/dish/" with the other dish paths, although
     * the constant name does not start with DISH.
     */
    String ACTIVITY_STORE_SET = "/dish/set/store/activity";

    //菜品管理
    String ACTIVITY_DISH_MANAGE = "/dish/manage/activity";

    //商品优惠
    String ACTIVITY_PROMOTION = "/promotion/activity";

    //商品优惠列表
    String ACTIVITY_PROMOTION_TYPE = "/promotion/type/activity";

    //点菜
    String ACTIVITY_SCAN_MODEL = "/scan/model/activity";

    //预览订单
    String ACTIVITY_SCAN_ORDER = "/scan/order/activity";

    //企业信息
    String ACTIVITY_DEPT_INFO = "/info/dept/activity";
    /**
     * Appends "add" after "/info/dept/", so it extends ACTIVITY_DEPT_INFO's value rather than
     * following the "/add/..." order.
     */
    String ACTIVITY_ADD_DEPT_INFO = "/info/dept/add/activity";
    String ACTIVITY_DEPT_LIST = "/list/dept/activity";

    // 餐具管理
    String ACTIVITY_LUNCH_BOX = "/lunch/box/activity";

    //新增员工级别
    String ACTIVITY_ADD_LEVEL = "/add/level/activity";

    //添加工作方案
    String ACTIVITY_ADD_WORK_SCHEME = "/add/work/scheme/activity";

    //选择员工运行的时间段
    String ACTIVITY_SELECT_TIME = "/select/time/activity";

    String ACTIVITY_EMPLOYEE_ATTENDANCE = "/employee/attendance/activity";
    /**
     * The same value as ACTIVITY_EMPLOYEE_ATTENDANCE with "/add" prepended.
     */
    String ACTIVITY_ADD_EMPLOYEE_ATTENDANCE = "/add/employee/attendance/activity";

    /**
     * The attendance scheme screens below take the form "/add/<kind>/scheme/activity", where the
     * kind is cycle, time, worker or shift.
     */
    String ACTIVITY_SCHEME = "/scheme/activity";

    //员工考勤-班制选择
    String ACTIVITY_SHIFT = "/shift/activity";

    //员工考勤-按周循环选择
    String ACTIVITY_ADD_SCHEME_CYCLE = "/add/cycle/scheme/activity";

    //员工考勤-选择按时间段循环方案
    String ACTIVITY_ADD_SCHEME_TIME = "/add/time/scheme/activity";

    //员工考勤-选择按工作制循环方案
    String ACTIVITY_ADD_SCHEME_WORKER = "/add/worker/scheme/activity";

    //员工考勤-选择按班制循环方案
    String ACTIVITY_ADD_SCHEME_SHIFT = "/add/shift/scheme/activity";

    //会员管理
    String ACTIVITY_MEMBER_MANAGE = "/member/manage/activity";

    //会员设置
    String ACTIVITY_MEMBER_SET = "/member/set/activity";
    /**
     * This constant and the next share "/start/member/" and differ only in their third segment,
     * action versus setting.
     */
    String ACTIVITY_START_MEMBER_ACTION = "/start/member/action/activity";
    String ACTIVITY_START_MEMBER_SETTING = "/start/member/setting/activity";

    //新增会员
    String ACTIVITY_ADD_MEMBER = "/add/member/activity";
    String ACTIVITY_ADD_GROUP = "/add/group/activity";

    //新增优惠
    String ACTIVITY_ADD_PREFER = "/add/prefer/activity";
    /**
     * The detail and manage paths put their verb before "prefer", while ACTIVITY_ADD_PREFER uses
     * "/add/prefer/".
     */
    String ACTIVITY_PREFER_DETAIL = "/detail/prefer/activity";
    String ACTIVITY_PREFER_MANAGE = "/manage/prefer/activity";

    //详细收款
    String ACTIVITY_HANDOVER_DETAIL = "/handover/detail/activity";

    /**
     * Places "upload" just before "activity", which keeps "/dish/excel/upload/activity" under the
     * "/dish/" group.
     */
    String ACTIVITY_UPLOAD_DISH_EXCEL = "/dish/excel/upload/activity";

    //消费结算
    String ACTIVITY_SETTLEMENT_RECORD = "/settlement/record/activity";

    //结存统计
    String ACTIVITY_BALANCE_RECORD = "/balance/record/activity";

    String ACTIVITY_SCORE_RECORD = "/score/record/activity";

    //会员记录
    String ACTIVITY_MEMBER_RECORD = "/record/member/activity";

    //快捷留言
    String ACTIVITY_NOTE_LIBRARY = "/note/library/activity";

    /**
     * The value spells its segment "editext", as the constant name does.
     */
    String ACTIVITY_SET_EDITEXT = "/set/editext/activity";

    String ACTIVITY_MSG_SETTING = "/msg/setting/activity";

    //商户介绍
    String ACTIVITY_WEB_LOGIN = "/web/login/activity";

    //短信设置
    String ACTIVITY_SMS_SETTING = "/sms/setting/activity";

    //充值
    String ACTIVITY_SMS_RECHARGE = "/sms/recharge/activity";

    //消费记录
    String ACTIVITY_SMS_SEND_RECORD = "/sms/record/activity";

    //发送短信
    String ACTIVITY_SMS_SEND = "/sms/send/activity";

    //充值短信
    String ACTIVITY_SMS_RECHARGE_RECORD = "/sms/recharge/record/activity";

    //消息
    String ACTIVITY_SMS = "/sms/activity";

    /**
     * The preview, confirm and success paths each add one segment under "/sms/", alongside the
     * other SMS entries above.
     */
    String ACTIVITY_SMS_PREVIEW = "/sms/preview/activity";
    String ACTIVITY_SMS_CONFIRM = "/sms/confirm/activity";
    String ACTIVITY_SMS_SUCCESS = "/sms/success/activity";

    //消息中心
    String ACTIVITY_SYSTEM_MESSAGE = "/message/system/activity";

    //消息详细
    String ACTIVITY_SYSTEM_DETAIL = "/system/detail/activity";
    String ACTIVITY_MESSAGE_DETAIL = "/message/detail/activity";

    String ACTIVITY_SERVICE_FACILITY = "/service/facility/activity";

    /**
     * ACTIVITY_SYSTEM_INFO below reverses the order to "/info/system/", while
     * ACTIVITY_SYSTEM_UPDATE keeps "/system/" first.
     */
    String ACTIVITY_SYSTEM_SUB = "/system/sub/activity";

    String ACTIVITY_SYSTEM_INFO = "/info/system/activity";

    //检查更新
    String ACTIVITY_SYSTEM_UPDATE = "/system/update/activity";

    //新增备注临时菜
    String ACTIVITY_ADD_TAKEAWAY_DISH = "/add/takeaway/dish/activity";

    String ACTIVITY_GOOGLE_MAP = "/google/map/activity";

    //用户反馈
    String ACTIVITY_USER_FACK_BACK = "/user/fack/back/activity";

    //评论 在线
    String ACTIVITY_COMMENT = "/comment/activity";

    //全部评论
    String ACTIVITY_ALL_COMMENT = "/all/comment/activity";

    //菜品预警
    String ACTIVITY_DISH_YUJING = "/dish/yujing/activity";

    String ACTIVITY_WARNING_DISH_LIST = "/warning/dish/list/activity";

    //OCR
    String ACTIVITY_OCR_DISH_LIST = "/ocr/dishlist/activity";
    /**
     * Starts with "/guide/" rather than "/ocr/", so it does not share a first segment with
     * ACTIVITY_OCR_DISH_LIST.
     */
    String ACTIVITY_ADD_OCR_DISH_GUIDE = "/guide/ocr/dish/add/activity";

    /**
     * Begins "/log/clear/data/", so it differs from ACTIVITY_CLEAR_DATA's "/clear/data/activity"
     * from the first segment on.
     */
    String ACTIVITY_CLEAR_DATA_LOG = "/log/clear/data/activity";

    //清除所有数据
    String ACTIVITY_CLEAR_DATA = "/clear/data/activity";

    //菜品类型管理
    String ACTIVITY_DISH_GROUP_MANAGE = "/dish/group/manage/activity";

    //菜品标签
    String ACTIVITY_DISH_TAG_MANAGE = "/dish/tag/manage/activity";

    //菜品单位
    String ACTIVITY_DISH_UNIT_MANAGE = "/dish/unit/manage/activity";

    //自定义规格
    String ACTIVITY_SPEC_MANAGE = "/spec/manage/activity";

    //份量设置
    String ACTIVITY_LEVEL = "/level/activity";

    String ACTIVITY_SCAN_CODE = "/scancode/activity";

    //菜品设置分类名
    String ACTIVITY_ADD_DISH_TYPE = "/type/dish/add/activity";

    //新增菜品
    String ACTIVITY_ADD_DISH = "/dish/add/activity";

    //新增菜品口味
    String ACTIVITY_TASTE_ADD = "/dish/add/taste/activity";

    //选择菜品口味
    String ACTIVITY_TASTE_MGT = "/dish/select/taste/activity";

    //菜品备注
    String ACTIVITY_MATTER_ADD = "/dish/add/matter/activity";

    //选择菜品备注
    String ACTIVITY_MATTER_MGT = "/dish/matter/activity";

    //菜品明细
    String ACTIVITY_DISH_LIST = "/dish/list/activity";

    //新增积分规则
    String ACTIVITY_POINT_ADD = "/dish/add/point/activity";

    //积分详情
    String ACTIVITY_POINT_MGT = "/dish/point/activity";

    //积分菜品选择设置
    String ACTIVITY_POINT_DISH_SET = "/dish/add/point/dish/activity";

    String ACTIVITY_ADD_CREDIT = "/add/credit/activity";

    //会员详情
    String ACTIVITY_MEMBER_DETAIL = "/detail/member/activity";

    //会员检索
    String ACTIVITY_MEMBER_SEARCH = "/member/search/activity";

    //二级促销任务
    String ACTIVITY_ADD_SALE_SECOND_PROMOTION = "/add/sale/second/promotion/activity";

    //特价菜
    String ACTIVITY_ADD_SALE_TEJIA = "/add/sale/tejia/activity";

    //折扣优惠
    String ACTIVITY_ADD_SALE_PREFER = "/add/sale/prefer/activity";

    //赠送菜品
    String ACTIVITY_ADD_SALE_MAIZENG = "/add/sale/maizeng/activity";

    String ACTIVITY_SELECT_DISH = "/select/dish/activity";
    /**
     * ACTIVITY_SELECT_DISH's value with a "list" segment inserted before "activity".
     */
    String ACTIVITY_SELECT_DISH_LIST = "/select/dish/list/activity";

    //添加批次号
    String ACTIVITY_ADD_BATCH_TABLE = "/add/batch/table/activity";

    //级别设置
    String ACTIVITY_ADD_STAFF_LEVEL = "/add/staff/level/activity";

    //创建午餐盒
    String ACTIVITY_ADD_LUNCH_BOX = "/add/lunch/box/activity";

    /**
     * This constant and ACTIVITY_ADD_MEAL put "/meal/" first, unlike ACTIVITY_ADD_LUNCH_BOX, which
     * begins with "/add/". ACTIVITY_SELECT_MEAL_GROUP also sits under "/meal/".
     */
    String ACTIVITY_ADD_MEAL_GROUP = "/meal/group/add/activity";

    String ACTIVITY_ADD_MEAL = "/meal/add/activity";

    //套餐选择
    String ACTIVITY_SELECT_MEAL_GROUP = "/meal/select/add/activity";

    String ACTIVITY_CASH_POINT_ADD = "/add/cash/point/activity";

    /**
     * Differs from ACTIVITY_MEMBER_MANAGE only in "manager" versus "manage", so the two are
     * separate strings. A new constant needs a value not already used here, because two names
     * holding one string cannot be told apart by equals.
     */
    String ACTIVITY_MEMBER_MANAGER = "/member/manager/activity";


    /**
     * Fragment
     */
    //首页
    String FRAGMENT_HOME = "/home/fragment";

    /**
     * Shares its first segment with ACTIVITY_COMMENT and differs only in the final "fragment"
     * segment.
     */
    String FRAGMENT_COMMENT = "/comment/fragment";

    //经营收入
    String FRAGMENT_OPERATE = "/operate/fragment";

    //门店数据
    String FRAGMENT_DATA = "/data/fragment";

    //我的
    String FRAGMENT_MYSELF = "/self/fragment";

    //营业
    String FRAGMENT_OPEN = "/open/fragment";

    //正在接单
    String FRAGMENT_ONLINE = "/online/fragment";

    //质量复核
    String FRAGMENT_QUALITY_REVIEW = "/quality/review/fragment";

    //质量复核
    String FRAGMENT_QUALITY_RESULT = "/quality/result/fragment";

    //商户信息管理基础
    String FRAGMENT_BASE_DEPT_MANAGE = "/base/dept/manage/fragment";

    //商户信息管理基础
    String FRAGMENT_BASE_DEPT_INFO = "/base/dept/info/fragment";

    //商户信息管理基础
    String FRAGMENT_BASE_COMMENT_MANAGE = "/base/comment/manage/fragment";

    //商家信息管理 => 营业信息
    String FRAGMENT_BASE_BUSSINESS_INFO = "/base/business/info/fragment";

    /**
     * Has the same leading segments as ACTIVITY_DEP_MODEL, with "fragment" replacing "activity" as
     * the last segment.
     */
    String FRAGMENT_DEP_MODEL = "/dep/model/fragment";


    //充值
    String ACTIVITY_RECHARGE = "/recharge/activity";
    /**
     * These recharge constants are activity paths even though they are declared after the fragment
     * block. Declaration order inside an interface does not change any value. Each one adds a
     * single segment (confirm, success or cash) under "/recharge/".
     */
    String ACTIVITY_RECHARGE_CONFIRM = "/recharge/confirm/activity";
    String ACTIVITY_RECHARGE_SUCCESS = "/recharge/success/activity";

    String ACTIVITY_RECHARGE_CASH = "/recharge/cash/activity";

}
