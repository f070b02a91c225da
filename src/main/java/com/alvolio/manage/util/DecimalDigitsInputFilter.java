/*
 * Limits how many digits may follow the decimal separator in edited text. Returning null accepts
 * the change; returning "" rejects it. It looks at the current text for the first '.' or ',' and
 * decides by where the edit falls relative to it.
 */
package com.alvolio.manage.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数位数
 */

public class DecimalDigitsInputFilter implements InputFilter {
    private final int decimalDigits;

    /**
     * Constructor.
     *
     * @param decimalDigits maximum decimal digits
     */
    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Stays -1 when the current text has no separator, in which case any input is accepted.
        int index = -1;
        //找到输入框内容中小数点的下标
        for (int i = 0, len = dest.length(); i < len; i++) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                index = i;
                break;
            }
        }
        //开头不能输入小数点
        if (source.equals(".") && dstart == 0 && dend == 0) {
            return "";
        } else {
            if (index >= 0) {
                //找到了源字符串中原有的"."
                //新输入的字符串中有"."或者","，则不允许字符填入
                if (source.equals(".") || source.equals(",")) {
                    //字符被禁填
                    return "";
                } else {
                    //光标在小数点之前，直接填入
                    if (dend <= index) {
                        // An edit ending at or before the separator is accepted without counting
                        // decimals.
                        return null;
                    }
                    // With decimalDigits 2, "3.14" gives 4 - 1 = 3 > 2, so it is rejected; "3.1"
                    // gives 3 - 1 = 2, so it is accepted.
                    if (dest.toString().length() - index > decimalDigits) {
                        //小数位数已达上限
                        return "";
                    }
                }
            } else {
                //直接填入
                return null;
            }
            return null;
        }
    }
}
