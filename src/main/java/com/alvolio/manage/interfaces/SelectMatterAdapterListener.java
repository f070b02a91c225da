package com.alvolio.manage.interfaces;

import android.view.View;

import com.alvolio.manage.net.response.MatterResponse;

/**
 * The host implements this to remove a matter item at the given list position.
 */
public interface SelectMatterAdapterListener {
    /**
     * 点击删除
     * @param view 点击view
     * @param matterResponse 列表item
     * @param index 当前position
     */
    void onClickDel(View view, MatterResponse matterResponse, int index);
}
