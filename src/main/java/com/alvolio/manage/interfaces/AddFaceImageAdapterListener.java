/*
 * Image callbacks: click or delete by URL and position, and add at a given position.
 */
package com.alvolio.manage.interfaces;

import android.view.View;

public interface AddFaceImageAdapterListener {
    void onClickItem(View view, String url, int position);
    void onClickDel(View view, String url, int position);
    void onClickAdd(View view, int position);
}
