/*
 * A HorizontalScrollView that passes each scroll change to at most one OnScrollChangedCallback
 * after the base class has handled it. The callback gets the new and the old offsets, with l and
 * oldl holding the horizontal position.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 可监听横向滚动的HorizontalScrollView（表头与表格内容同步滚动）
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    private OnScrollChangedCallback mOnScrollChangedCallback;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier callback; null stops the reports.
     */
    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
