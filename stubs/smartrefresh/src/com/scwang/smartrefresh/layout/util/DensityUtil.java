// Stand-in for SmartRefreshLayout 1.x's DensityUtil; the 2.x kernel's SmartUtil does the sum.
package com.scwang.smartrefresh.layout.util;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public class DensityUtil {

    /** dp to pixels with the screen density of the system resources. */
    public static int dp2px(float dpValue) {
        return SmartUtil.dp2px(dpValue);
    }
}
