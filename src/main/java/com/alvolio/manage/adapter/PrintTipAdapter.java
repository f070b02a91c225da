/*
 * Binds each PointResponse as a row showing its name and a check icon. The icon is checked for any
 * iscash text except "0", so only "0" shows the unchecked icon.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.PointResponse;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class PrintTipAdapter extends BaseQuickAdapter<PointResponse, BaseViewHolder> {

    private Activity mActivity = null;

    public PrintTipAdapter(Activity activity, @Nullable List<PointResponse> data) {
        super(R.layout.item_print_tip_rv, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointResponse item) {
        helper.setImageResource(R.id.img_img, !StringUtils.getStringText(item.getIscash()).equals("0") ?
                R.mipmap.icon_normal_check_true : R.mipmap.icon_normal_check_false)
                .setText(R.id.item_name, item.getName());
    }
}
