/*
 * Lazily creates a shared instance that reports whether a click on a view counts as a fast repeat,
 * using dev.utils ClickUtils keyed by the view id with an 800 ms interval.
 */
package com.alvolio.manage.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import dev.utils.app.ClickUtils;

/**
 *   防快速点击工具类
 */

public class ClickUtil {
    public static ClickUtil mClickUtil;
    //间隔时间 --- 0.8s
    private long intervalTime = 800;

    public static ClickUtil getInstance(){
        if(mClickUtil == null){
            mClickUtil = new ClickUtil();
        }
        return mClickUtil;
    }

    /**
     * 判断是否是快速点击，true 为快速点击
     */
    public boolean isDoubleClick(View view) {
        if (view == null) {
            // A null view is never treated as a fast click.
            return false;
        }
        if (view instanceof CheckBox || view instanceof RadioButton) {
            //单选框或多选框无双击效果
            return false;
        }
        return ClickUtils.get(view.getId()).isFastDoubleClick(view.getId(),intervalTime);
    }
}
