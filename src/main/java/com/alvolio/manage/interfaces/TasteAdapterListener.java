package com.alvolio.manage.interfaces;

import android.view.View;

import com.alvolio.manage.net.response.TasteItem;

/**
 * The host implements this to handle taste item clicks, with their position.
 */
public interface TasteAdapterListener {
    /**
     * 点击item
     * @param view item view
     * @param tasteItem bean
     * @param index 当前item
     */
    void onClickItem(View view, TasteItem tasteItem, int index);
}
