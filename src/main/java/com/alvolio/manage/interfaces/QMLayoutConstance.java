/*
 * Holds a shared shadow alpha and corner-radius and elevation sizes, converted from dp to pixels
 * once, when these fields are first initialized.
 */
package com.alvolio.manage.interfaces;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.alvolio.manage.base.constants.BaseApplication;

public interface QMLayoutConstance {
    float mShadowAlpha = 0.08f;
    /*圆角*/
    int mRadius = QMUIDisplayHelper.dp2px(BaseApplication.getAppContext(), 6);
    int mRadius_15 = QMUIDisplayHelper.dp2px(BaseApplication.getAppContext(), 15);
    /*阴影*/
    int mShadowElevation = QMUIDisplayHelper.dp2px(BaseApplication.getAppContext(), 5);
}
