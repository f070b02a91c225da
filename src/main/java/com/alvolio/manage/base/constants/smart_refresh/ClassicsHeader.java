/*
 * Subclass of SmartRefreshLayout's ClassicsHeader that adds nothing; both constructors pass
 * straight to the library's constructors.
 */
package com.alvolio.manage.base.constants.smart_refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新头: 经典样式, setPrimaryColors 设置背景色与文字色
 */
public class ClassicsHeader extends com.scwang.smartrefresh.layout.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
