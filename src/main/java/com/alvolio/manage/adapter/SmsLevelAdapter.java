/*
 * Shows each member level as a row with its name and a check image. The row is marked checked only
 * when the level's check value is the string "1".
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.MemberLevel;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

// 短信目标
public class SmsLevelAdapter extends BaseQuickAdapter<MemberLevel, BaseViewHolder> {

    private Activity mActivity = null;

    public SmsLevelAdapter(Activity activity, @Nullable List<MemberLevel> data) {
        super(R.layout.item_sms_level_rv, data);
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MemberLevel item) {
        // The check value is turned into text with getStringText before the comparison. Every
        // value other than "1", including an empty one, shows the unchecked icon.
        String checkKey = StringUtils.getStringText(item.getCheck());
        int imgRes = R.mipmap.icon_normal_check_false;
        if (checkKey.equals("1")) {
            imgRes = R.mipmap.icon_normal_check_true;
        }

        helper.setText(2131297513, item.getLevel_name())
                .setImageResource(R.id.item_img, imgRes);
    }
}
