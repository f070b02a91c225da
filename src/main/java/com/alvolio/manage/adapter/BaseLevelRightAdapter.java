/*
 * Binds staff role items to checkbox rows, with each box checked when the item's role_chose is
 * "1". The greeter-shift role and the delivery-order role get extra gating: each is forced
 * unchecked and disabled unless its matching duty flag is true. Every box is disabled when
 * canMainEdit is false. The flags are read only inside convert, so callers set them before the
 * list is bound or refreshed. Taps on a checkbox reach the host through the base adapter's
 * child-click listener.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.RoleEnums;
import com.alvolio.manage.net.response.StaffLevelItem;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

public class BaseLevelRightAdapter extends BaseQuickAdapter<StaffLevelItem, BaseViewHolder> {
    private Activity mActivity = null;

    //是否是编辑模式
    private boolean canMainEdit = true;

    //是否显示迎宾角色
    private boolean shiftDuty = false;
    //是否显示外卖点餐
    private boolean takeAwayDuty = false;

    public BaseLevelRightAdapter(Activity activity, @Nullable List<StaffLevelItem> data) {
        super(R.layout.layout_item_base_level_right, data);
        this.mActivity = activity;
    }

    public boolean getCanMainEdit() {
        return canMainEdit;
    }

    public void setCanMainEdit(boolean canMainEdit) {
        this.canMainEdit = canMainEdit;
    }

    public boolean getShiftDuty() {
        return shiftDuty;
    }

    public void setShiftDuty(boolean shiftDuty) {
        this.shiftDuty = shiftDuty;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffLevelItem item) {
        helper.setText(R.id.item_checked, item.getRole_name());
        // The generic "1" check runs first so that the gated branches below can override it with
        // setChecked(false) for their own role only.
        helper.setChecked(R.id.item_checked, (StringUtils.isNotEmpty(item.getRole_chose()) && item.getRole_chose().equals("1")) ? true : false);

        CheckBox checkBox = helper.getView(R.id.item_checked);
        if (StringUtils.isNotEmpty(item.getRole_code()) && item.getRole_code().equals(RoleEnums.ROLE_WAITER_SHIFT.getKey())) {
            //迎宾角色
            if (!shiftDuty) {
                helper.setChecked(R.id.item_checked, false);
            }

            // For example, canMainEdit true with shiftDuty false gives a disabled, unchecked box.
            // With both true, the box is enabled and keeps its role_chose state.
            checkBox.setEnabled(canMainEdit && shiftDuty ? true : false);
        } else if (StringUtils.isNotEmpty(item.getRole_code()) && item.getRole_code().equals(RoleEnums.ROLE_ORDER_ONLINE_STORE_DELIVERY.getKey())) {
            //外卖点餐角色
            if (!takeAwayDuty) {
                helper.setChecked(R.id.item_checked, false);
            }
            // The delivery role follows the same rule as the greeter role, but it depends on
            // takeAwayDuty instead of shiftDuty.
            checkBox.setEnabled(canMainEdit && takeAwayDuty ? true : false);
        } else {
            checkBox.setEnabled(canMainEdit ? true : false);
        }

        helper.addOnClickListener(R.id.item_checked);
    }
}
