/*
 * Lists staff roles, one row per role showing its class name. A role whose main_receipt is "1"
 * gets the highlighted name colour and a visible star marker. A sys_add_auth value of "1" shows
 * the info view. Every row except the last shows a bottom divider, and taps on the row go to the
 * item-child click listener.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.StaffLevelResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

// 角色列表
public class StaffLevelListAdapter extends BaseQuickAdapter<StaffLevelResponse, BaseViewHolder> {

    private Activity mActivity = null;

    public StaffLevelListAdapter(Activity activity, @Nullable List<StaffLevelResponse> data) {
        super(R.layout.layout_item_staff_level_list, data);
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StaffLevelResponse item) {
        int pos = helper.getAdapterPosition();
        int size = mData.size();
        // For example, with 3 roles, positions 0 and 1 show the line and position 2 hides it. Only
        // the bound row is evaluated, so the old last row changes only when it is rebound.
        helper.setVisible(R.id.item_bottom_line, pos < (size - 1)); // 最后一个item不显示底部分割线

        String className = StringUtils.getStringText(item.getClass_name());
        if (StringUtils.isNotEmpty(item.getMain_receipt()) && item.getMain_receipt().equals("1")) {
            helper.setTextColor(R.id.item_name, mActivity.getResources().getColor(R.color.colorhome));
            helper.setVisible(R.id.item_level_xing, true);
        } else {
            helper.setTextColor(R.id.item_name, mActivity.getResources().getColor(R.color.color333333));
            helper.setVisible(R.id.item_level_xing, false);
        }
        helper.setText(R.id.item_name, className);

        // The default of true is overwritten unless the value is exactly "1", so an empty value
        // hides the info view.
        boolean sysAddAuth = true;   // sys_add_auth 为 "1" 时显示
        if (!(StringUtils.isNotEmpty(item.getSys_add_auth()) && item.getSys_add_auth().equals("1"))) {
            sysAddAuth = false;
        }
        helper.setVisible(R.id.item_info, sysAddAuth);

        helper.addOnClickListener(R.id.ll_item); // 详情
    }
}
