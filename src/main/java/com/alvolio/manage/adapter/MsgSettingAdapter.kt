/*
 * Binds FourBean entries into message-setting rows, showing str2 as text and a checked icon when
 * str3 is "1", otherwise an unchecked one.
 */
package com.alvolio.manage.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvolio.manage.R
import com.alvolio.manage.base.bean.FourBean
import com.alvolio.manage.util.StringUtils

class MsgSettingAdapter(activity: Activity, data: List<FourBean>?) :
    BaseQuickAdapter<FourBean, BaseViewHolder>(R.layout.item_msg_setting_rv, data) {

    private var mActivity: Activity? = activity

    override fun convert(holde: BaseViewHolder, item: FourBean) {
        val str2 = StringUtils.getStringText(item.str2)
        val str3 = StringUtils.getStringText(item.str3)
        // Any str3 value other than exactly "1" selects the unchecked icon.
        val checkRes = if ("1" == str3) R.mipmap.icon_normal_check_true else R.mipmap.icon_normal_check_false
        holde.setText(2131297513, str2)
            .setImageResource(2131297138, checkRes)
    }
}
