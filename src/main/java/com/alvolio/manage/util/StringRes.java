package com.alvolio.manage.util;

/**
 * Texts built in code rather than taken from resources.
 */
public class StringRes {

    private static StringRes instance;

    private StringRes() {
    }

    public static StringRes getInstance() {
        if (instance == null) {
            instance = new StringRes();
        }
        return instance;
    }

    /**
     * Tip above the SMS preview, in the app's language.
     */
    public String smsPreTip() {
        if ("zh".equals(LanguageUtils.getCurentLocalLanguage())) {
            return "预览：以下短信将发送给所选会员";
        }
        return "Preview: the message below will be sent to the selected members";
    }
}
