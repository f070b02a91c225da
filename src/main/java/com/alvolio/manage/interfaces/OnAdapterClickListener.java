/*
 * Adapter callbacks: an item click with position and view, and a check click by position.
 */
package com.alvolio.manage.interfaces;

import android.view.View;

public interface OnAdapterClickListener {
    void onItemClick(int position, View v);

    void onCheckedClick(int position);
}
