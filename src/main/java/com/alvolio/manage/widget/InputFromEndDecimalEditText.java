/*
 * A named alias of InputFromEndDecimalEditTextMember: each constructor forwards its arguments
 * unchanged to the matching parent constructor, and nothing is added or overridden.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 从末尾填充的的数值输入EditText控件（同InputFromEndDecimalEditTextMember）
 */
public class InputFromEndDecimalEditText extends InputFromEndDecimalEditTextMember {

    public InputFromEndDecimalEditText(Context context) {
        super(context);
    }

    public InputFromEndDecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputFromEndDecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
