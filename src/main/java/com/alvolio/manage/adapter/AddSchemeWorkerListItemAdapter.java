/*
 * Binds one employee row in the nested staff list: logo, name and check state, with a divider
 * under every row except the last. Taps on the name go to the item-child click listener, which
 * AddSchemeWorkerListAdapter uses to toggle the employee.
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

public class AddSchemeWorkerListItemAdapter extends BaseQuickAdapter<StaffInfoResponse, BaseViewHolder> {

    private Activity mActivity = null;

    public AddSchemeWorkerListItemAdapter(Activity activity, @Nullable List<StaffInfoResponse> staffInfoResponses) {
        super(R.layout.layout_item_add_scheme_worker_list_item, staffInfoResponses);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffInfoResponse mx) {
        // Only the last row hides its divider: with 4 employees, positions 0 to 2 show it and
        // position 3 does not.
        helper.setVisible(R.id.item_bottom_line,helper.getAdapterPosition() < (mData.size()-1));
        CircularImageView itemLogo = helper.getView(R.id.item_staff_logo);
        ImageLoaderHelper.getInstance().loadDefaultLogo(mActivity,mx.getLogo(), itemLogo);
        helper.setText(R.id.item_staff, StringUtils.getStringText(mx.getEmploy_name()));
        helper.setChecked(R.id.item_staff,mx.getChecked());
        helper.addOnClickListener(R.id.item_staff);
    }

}
