/*
 * Binds each store row as a check box labeled with the store's name, checked only when chosen
 * equals "1". The canMainEdit flag, set from outside, enables or disables every check box in the
 * list.
 */
package com.alvolio.manage.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.manage.R;
import com.alvolio.manage.net.response.CrosDepList;
import com.alvolio.manage.util.StringUtils;

import java.util.List;

/**
 * 描述：门店勾选适配器
 */
public class LevelDeptCheckAdapter extends BaseQuickAdapter<CrosDepList, BaseViewHolder> {
    private Activity mActivity;
    private boolean canMainEdit = true;  //主店是否可编辑

    public LevelDeptCheckAdapter(Activity mActivity, @Nullable List<CrosDepList> data) {
        super(R.layout.layout_item_level_dept_check, data);
        this.mActivity = mActivity;
    }

    public boolean getCanMainEdit() {
        return canMainEdit;
    }

    /**
     * Only stores the flag; rows already bound keep their enabled state until they are bound
     * again.
     */
    public void setCanMainEdit(boolean canMainEdit) {
        this.canMainEdit = canMainEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, CrosDepList item) {
        helper.setText(R.id.item_check, StringUtils.getStringText(item.getDep_comp_name()));
        helper.setChecked(R.id.item_check, (StringUtils.isNotEmpty(item.getChosen()) && item.getChosen().equals("1")));
        //可编辑的时候字体正常，不可编辑的时候字体灰色
        helper.getView(R.id.item_check).setEnabled(canMainEdit);
        // Taps are only reported through the adapter's child click listener; nothing here changes
        // the item's chosen value.
        helper.addOnClickListener(R.id.item_check);

    }
}
