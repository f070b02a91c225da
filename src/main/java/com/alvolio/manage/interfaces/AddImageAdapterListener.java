/*
 * Image callbacks: click or delete an item by URL and position, and add.
 */
package com.alvolio.manage.interfaces;

import android.view.View;

public interface AddImageAdapterListener {
    void onClickItem(View view, String url, int position);
    void onClickDel(View view, String url, int position);
    void onClickAdd(View view);
}
