/*
 * Shows each employee of a role as a row with a circular logo loaded through
 * ImageLoaderHelper.loadDefaultLogo and the employee's name. Every row except the last has a
 * bottom divider. Taps on ll_staff are exposed as item-child clicks, which StaffListAdapter turns
 * into StaffItemListener calls.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.StaffInfoResponse;
import com.alvolio.manage.util.ImageLoaderHelper;
import com.alvolio.manage.util.StringUtils;
import com.alvolio.manage.widget.CircularImageView;

import java.util.List;

// 员工管理列表条目(员工)
public class StaffListItemAdapter extends BaseQuickAdapter<StaffInfoResponse, BaseViewHolder> {

    private Activity mActivity = null;

    public StaffListItemAdapter(Activity activity, @Nullable List<StaffInfoResponse> data) {
        super(R.layout.layout_item_staff_list_item, data);
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StaffInfoResponse item) {
        int pos = helper.getAdapterPosition();
        // For example, with 2 employees only position 0 shows the divider, and with a single
        // employee no divider is shown.
        helper.setVisible(R.id.item_bottom_line, pos < (mData.size() - 1));

        CircularImageView imageView = helper.getView(R.id.item_staff_logo);
        ImageLoaderHelper.getInstance().loadDefaultLogo(mActivity, item.getLogo(), imageView);

        // 姓名
        helper.setText(R.id.item_staff, StringUtils.getStringText(item.getEmploy_name()));

        helper.addOnClickListener(R.id.ll_staff); // 详情
    }
}
