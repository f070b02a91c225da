/*
 * Reports a click on one TasteResponse item with its view and position.
 */
package com.alvolio.manage.interfaces;

import android.view.View;

import com.alvolio.manage.net.response.TasteResponse;

public interface EditTasteAdapterListener {
    void onClickItem(View caller, TasteResponse itemInfo, int position);
}
