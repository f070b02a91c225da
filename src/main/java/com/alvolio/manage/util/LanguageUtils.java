package com.alvolio.manage.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the stored app language to a context, and names it for the H5 pages.
 */
public class LanguageUtils {

    private LanguageUtils() {
    }

    /**
     * Returns a context whose resources use the given locale, so Locale.SIMPLIFIED_CHINESE
     * resolves the values-zh-rCN strings.
     */
    public static Context wrap(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * "zh" for Chinese, "en" otherwise ("ms" is shown in English too, see SPUtil.getLocale).
     */
    public static String getCurentLocalLanguage() {
        Locale locale = SPUtil.getLocale();
        return "zh".equals(locale.getLanguage()) ? "zh" : "en";
    }
}
