/*
 * Click callback for a settings title tip, given only the view.
 */
package com.alvolio.manage.interfaces;

import android.view.View;

public interface OnSettingTitleTipsClickListener {
    void onItemClick(View v);
}
