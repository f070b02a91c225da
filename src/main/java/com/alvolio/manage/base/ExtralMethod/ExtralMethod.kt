/*
 * Kotlin extension shortcuts: any activity can show a tip toast through the application context,
 * and BaseVcActivity subclasses can log debug lines under their own TAG.
 */
package com.alvolio.manage.base.ExtralMethod

import android.app.Activity

import com.alvolio.manage.base.constants.BaseApplication
import com.alvolio.manage.base.mvc.BaseVcActivity
import com.alvolio.manage.util.L
import com.alvolio.manage.util.ToastUtils

fun Activity.showCenterToast(msg : String) {
    return ToastUtils.showTipsInfo(BaseApplication.getAppContext(),msg)
}

fun BaseVcActivity.log(msg : String) {
    return L.d(this.TAG, msg)
}
