/*
 * Maps numeric payment type codes to display names. Codes 31 to 38 are enum constants with fixed
 * names, while the int constants 27 to 30 are separate codes outside the enum. The two-argument
 * lookup prefers a name supplied by the caller, then the stored PayBean list with a name chosen by
 * locale, and otherwise falls back to "Others".
 */
package com.alvolio.manage.base.bean;

import com.alvolio.manage.util.SPUtil;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public enum PayType {
    PAYTYPE_Grabpay(31, "Grabpay"),
    PAYTYPE_Touch(32, "Touch'n go"),
    PAYTYPE_Boost(33, "Boost"),
    PAYTYPE_Fave(34, "Fave"),
    PAYTYPE_BigPay(35, "BigPay"),
    PAYTYPE_AliPay(36, "AliPay"),
    PAYTYPE_Wechat_Pay(37, "Wechat Pay"),
    PAYTYPE_Others(38, "Others");
    
    public static final int PAYTYPE_BANK_CARD = 29;   //银行卡支付
    public static final int PAYTYPE_CASH = 28;   //现金（本地）
    public static final int PAYTYPE_E_WALLET = 30; //E-wallet支付
    public static final int PAYTYPE_SJOY_PAY = 27;   //SMOV支付(本地)

    private int type = 0;
    
    private String name;
    
    PayType(int type, String name) {
        this.type = type;
        this.name = name;
    }
    
    /**
     * Scans the enum values in order. Any code with no constant returns the Others name, including
     * the int codes 27 to 30: for example, 28 (PAYTYPE_CASH) gives "Others", while 33 gives
     * "Boost".
     */
    public static String getPayTypeName(int type) {
        PayType[] payType = PayType.values();
        for (PayType item : payType) {
            if (type == item.type) {
                return item.getName();
            }
        }
        return PAYTYPE_Others.getName();
    }
    
    /**
     * 根据返回的字符串转换字段
     *
     * @param type
     * @param name
     * @return
     */
    public static String getPayTypeName(int type, String name) {
        if (StringUtils.isNotEmpty(name)) {
            return name;
        }
        List<PayBean> payTypeList = SPUtil.getPayTypeList();
        String localeStr = SPUtil.getLocaleStr();
        for (PayBean bean : payTypeList) {
            if (type == bean.getId()) {
                // A locale of "zh" picks the Chinese name; "en" and any other locale get the
                // English name. A type absent from the list falls through to "Others".
                if (localeStr.equals("en")) {
                    return bean.getDict_name_en();
                } else if (localeStr.equals("zh")) {
                    return bean.getDict_name_cn();
                } else {
                    return bean.getDict_name_en();
                }
            }
        }
        return PAYTYPE_Others.getName();
    }
    
    public int getType() {
        return type;
    }
    
    public String getName() {
        return name;
    }
}
