/*
 * Lists permission keys, grouped by the section comments into back-office functions and mobile
 * functions. A constant's name is its key: getKey returns toString, and since no constant
 * overrides it, that is the declared name, so ROLE_STORE_MGT_ADD_STORE yields the string
 * "ROLE_STORE_MGT_ADD_STORE". Because keys come from names, renaming a constant changes the string
 * it produces. Reordering constants changes only their ordinal() values, not their keys.
 */
package com.alvolio.manage.interfaces;

/**
 * The constants carry no fields or bodies, so the only data attached to each is its name and its
 * ordinal. Ordinals follow declaration order, with ROLE_DEFAULT at 0 and the back-office keys
 * numbered before the mobile keys. Code that stores ordinals instead of keys would map to
 * different constants whenever one is inserted or moved, while stored keys stay valid as long as
 * the names stay the same.
 */
public enum RoleEnums{
    /**
     * 默认
     */
    ROLE_DEFAULT,

    // /////////////////////////////店家后台功能权限/////////////////////////////

    /**
     * 后台-设备授权
     */
    ROLE_WHITE,

    /**
     * 门店管理-门店管理
     */
    ROLE_STORE_MGT_STORE_DEFAULT,

    /**
     * 门店管理-新增门店
     */
    ROLE_STORE_MGT_ADD_STORE,

    /**
     * 门店管理-编辑门店
     */
    ROLE_STORE_MGT_EDIT_STORE,

    /**
     * 门店管理-桌台管理
     */
    ROLE_STORE_MGT_TABLE_MGT,

    /**
     * 门店管理-打印管理
     */
    ROLE_STORE_MGT_PRINT_MGT,

    /**
     * 门店管理-付款方式
     */
    ROLE_STORE_MGT_PAYMENT_MODE,

    /**
     * 门店管理-经营设定
     */
    ROLE_STORE_MGT_BUSINESS_SETTING,

    /**
     * 门店管理-同步信息
     */
    ROLE_STORE_MGT_SYNC_INFO,

    /**
     * 门店管理-清理数据
     */
    ROLE_STORE_MGT_CLEAN_DATA,

    /**
     * 消息-商家消息
     */
    ROLE_MESSAGE_BUSINESS,

    /**
     * 权限项：产品设置及库存管理
     */
    ROLE_PRODUCT_MGT_DEFAULT,

    /**
     * 商品管理-新增/修改产品
     */
    ROLE_PRODUCT_MGT_ADD_MOD_PRODUCT,

    /**
     * 商品管理-新增/修改套餐
     */
    ROLE_PRODUCT_MGT_ADD_MOD_SET_MEAL,

    /**
     * 商品设置-产品目录
     */
    ROLE_PRODUCT_MGT_PRODUCT_CATALOG,

    /**
     * 商品设置-单位管理
     */
    ROLE_PRODUCT_MGT_UNIT_MGT,

    /**
     * 商品设置-类别管理
     */
    ROLE_PRODUCT_MGT_CATEGORY_MGT,

    /**
     * 商品设置-加料管理
     */
    ROLE_PRODUCT_MGT_ADDON_MGT,

    /**
     * 商品设置-口味管理
     */
    ROLE_PRODUCT_MGT_TASTE_MGT,

    /**
     * 人员管理默认权限
     */
    ROLE_EMPLOYEE_MGT_EMPLOYEE_DEFAULT,

    /**
     * 人员管理-新增/修改员工
     */
    ROLE_EMPLOYEE_MGT_EMPLOYEE_ADD_MOD,

    /**
     * 人员管理-删除/离职员工
     */
    ROLE_EMPLOYEE_MGT_EMPLOYEE_DELETE,

    /**
     * 人员管理-考勤设定-职级管理
     */
    ROLE_EMPLOYEE_MGT_JOB_LEVEL_MGT,

    /**
     * 人员管理-考勤设定-考勤表单
     */
    ROLE_EMPLOYEE_MGT_TIME_SHEETS,

    /**
     * 人员管理-考勤设定-内场班制
     */
    ROLE_EMPLOYEE_MGT_SHIFT,

    /**
     * 人员管理-考勤设定-操作日志
     */
    ROLE_EMPLOYEE_MGT_OPERATION_LOG,

    /**
     * 商业数据默认权限
     */
    ROLE_BUSINESS_DATA_DEFAULT,

    /**
     * 商家数据-数据看板
     */
    ROLE_BUSINESS_DATA_DASHBOARD,

    /**
     * 商家数据-订单详情
     */
    ROLE_BUSINESS_DATA_ORDER_DETAILS,

    /**
     * 商家数据-营业时段报表
     */
    ROLE_BUSINESS_DATA_HOURLY_REPORTS,

    /**
     * 商家数据-付款方式报表
     */
    ROLE_BUSINESS_DATA_PAYMENT_MODE_REPORTS,

    /**
     * 商家数据-商品销售报表
     */
    ROLE_BUSINESS_DATA_PRODUCT_SALES_REPORTS,

    /**
     * 商家数据-套餐销售报表
     */
    ROLE_BUSINESS_DATA_SET_MEAL_SALES_REPORTS,

    /**
     * 商家数据-退单报表
     */
    ROLE_BUSINESS_DATA_REFUND_REPORTS,

    /**
     * 商家数据-门店对比
     */
    ROLE_BUSINESS_DATA_STORE_COMPARISON,

    /**
     * QR订餐默认权限
     */
    ROLE_QRORDER_QR_ORDER_SWITCH,

    /**
     * QR订餐-桌码管理
     */
    ROLE_QRORDER_TABLE_QR_CODE_SETTING,

    /**
     * QR订餐-商品设置
     */
    ROLE_QRORDER_PRODUCT_SETTING,

    /**
     * QR订餐-QR订餐设置
     */
    ROLE_QRORDER_QR_ORDER_SETTING,

    /**
     * 营销管理-促销管理
     */
    ROLE_MARKETING_MGT_PROMOTION,

    /**
     * 营销管理-短信互动
     */
    ROLE_MARKETING_MGT_TEXT_MESSAGE_MGT,

    /**
     * 财务管理默认权限
     */
    ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT,

    /**
     * 财务管理-收款账户设定
     */
    ROLE_FINANCIAL_MGT_COLLECTION_ACCOUNT_SETTING,

    /**
     * 财务管理-对账结单设定
     */
    ROLE_FINANCIAL_MGT_SETTLEMENT_SETTING,

    /**
     * 财务管理-收款对账中心
     */
    ROLE_FINANCIAL_MGT_RECONCILIATION_CENTER,

    /**
     * 财务管理-财务接口连接
     */
    ROLE_FINANCIAL_MGT_SQL_FINANCIAL_CONNECTION,

    /**
     * 进销存管理-供应商管理
     */
    ROLE_STOCK_MGT_SUPPLIER_MGT,

    /**
     * 进销存管理-原料管理
     */
    ROLE_STOCK_MGT_MATERIAL_MGT,

    /**
     * 进销存管理-进货管理
     */
    ROLE_STOCK_MGT_IMPORT_MGT,

    /**
     * 进销存管理-出货管理
     */
    ROLE_STOCK_MGT_EXPORT_MGT,

    /**
     * 进销存管理-盘点管理
     */
    ROLE_STOCK_MGT_INVENTORY_MGT,

    /**
     * 进销存管理-调拨管理
     */
    ROLE_STOCK_MGT_TRANSFER_MGT,

    /**
     * 进销存管理-成本管理
     */
    ROLE_STOCK_MGT_COST_CART_MGT,

    /**
     * 进销存数据-商品存量
     */
    ROLE_STOCK_MGT_STOCK_STATEMENT,

    /**
     * 进销存数据-盘点损益表
     */
    ROLE_STOCK_MGT_INVENTORY_LOSS_PROFIT_STATEMENT,

    /**
     * 进销存数据-商品进出明细
     */
    ROLE_STOCK_MGT_IN_OUT_DETAIL_REPORT,

    /**
     * 进销存数据-产品耗用统计(系谱)
     */
    ROLE_STOCK_MGT_CONSUMPTION_STATISTICS,

    /**
     * 线上营业默认权限
     */
    ROLE_ONLINE_STORE_MGT,

    /**
     * 线上营业-评论管理
    */
    ROLE_ONLINE_STORE_REVIEW_MGT,

    /**
     * 线上营业-外送管理
     */
    ROLE_ONLINE_STORE_DELIVERY_MGT,

    /**
     * 线上营业-线上预约管理
     */
    ROLE_ONLINE_STORE_PRE_ORDERING_MGT,

    /**
     * 服务商城(镜像层)默认权限
     */
    ROLE_SERVICE_MALL_ITEM_MALL,

    /**
     * 服务商城(镜像层)-商家服务
     */
    ROLE_SERVICE_MALL_MERCHANT_SERVICE,

    /**
     * 会员等级管理
     */
    ROLE_MARKETING_MGT_MEMBER_LEVEL,

    /**
     * 积分规则设置
     */
    ROLE_MARKETING_MGT_MEMBER_SCORE,

    /**
     * 会员管理（新增/编辑会员）
     */
    ROLE_MARKETING_MGT_MEMBER_MGT,

    /**
     * 会员折扣设置
     */
    ROLE_MARKETING_MGT_MEMBER_DISCOUNT,


    // /////////////////////////////移动端功能权限/////////////////////////////

    /**
     * 确认下单
     */
    ROLE_ORDER_BILLING,

    /**
     * 现金收款
     */
    ROLE_ORDER_COLLECTION_CASH,

    /**
     * 银行卡收款
     */
    ROLE_ORDER_COLLECTION_BANK_CARD,

    /**
     * 手机支付
     */
    ROLE_ORDER_COLLECTION_SCAN,

    /**
     * 电子钱包
     */
    ROLE_ORDER_COLLECTION_E_WALLET,

    /**
     * 会员核销
     */
    ROLE_ORDER_COLLECTION_MEMBER_PROMOTION,

    /**
     * 立即优惠
     */
    ROLE_ORDER_COLLECTION_DISCOUNT_PROMOTION,

    /**
     * 现金退单
     */
    ROLE_ORDER_REFUND_CASH,

    /**
     * 其它退单
     */
    ROLE_ORDER_REFUND_OTHERS,

    /**
     * 日结管理
     */
    ROLE_CASH_DAILY_MGT,

    /**
     * 交接班
     */
    ROLE_WAITER_SHIFT,

    /**
     * 开钱箱
     */
    ROLE_CASH_REGISTER_SCREEN,

    /**
     * 确认支付
     */
    ROLE_PAY,

    /**
     * 公司端（总部）进销存
     */
    ROLE_COMPANY_SCM,

    /**
     * Sits in the mobile-function group between ROLE_COMPANY_SCM and
     * ROLE_ORDER_ONLINE_STORE_DELIVERY. Like every other constant, its key is its own name,
     * "ROLE_PLATFORM_USER".
     */
    ROLE_PLATFORM_USER,

    /**
     * 扫码/内用完成订单,配送完成状态按钮
     */
    ROLE_ORDER_ONLINE_STORE_DELIVERY,

    /**
     * 打印机管理
     */
    ROLE_WAITER_PRINTER_MANAGE,

    /**
     * 手动赠送权限
     */
    ROLE_WAITER_PROMOTION_MANUAL_GIVE,

    /**
     * Follows the manual-give waiter promotion key. getKey returns
     * "ROLE_WAITER_PROMOTION_MANUAL_DISCOUNT", so any stored permission string must match that
     * spelling and case exactly for RoleEnums.valueOf to find it.
     */
    ROLE_WAITER_PROMOTION_MANUAL_DISCOUNT,

    /**
     * 新增修改会员
     */
    ROLE_WAITER_MEMBER_ADD_MODIFY,

    /**
     * 删除/冻结会员
     */
    ROLE_WAITER_MEMBER_DELETE_FROZEN,

    /**
     * 会员充值
     */
    ROLE_WAITER_MEMBER_RECHARGE,

    /**
     * 扫码/内用订单
     */
    ROLE_WAITER_ONLINE_SCAN_STORE_ORDER;

    /**
     * Produces the same string as name(), because the enum uses the default Enum.toString. The
     * reverse lookup is RoleEnums.valueOf(key). For example, valueOf("ROLE_PAY") returns ROLE_PAY.
     * A string that matches no name, including one differing only in letter case, makes valueOf
     * throw IllegalArgumentException, and a null key makes it throw NullPointerException.
     */
    public String getKey() {
        return this.toString();
    }
}
