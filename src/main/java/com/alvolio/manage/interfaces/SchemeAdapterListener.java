/*
 * Callbacks taking a view: change staff, or toggle a separate flag.
 */
package com.alvolio.manage.interfaces;

import android.view.View;

public interface SchemeAdapterListener {
    void onChangeStaff(View view);
    void onSeparateChange(View view, boolean isSeparate);
}
