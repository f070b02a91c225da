/*
 * RecyclerView that measures itself to the full height of its rows, so it can sit inside a
 * scrolling parent without scrolling on its own.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class WrapContentListView extends RecyclerView {

    public WrapContentListView(Context context) {
        super(context);
    }

    /**
     * 当存在xml布局文件时，系统将自动使用这个构造方法
     */
    public WrapContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度几乎不限，使列表完全展开
        int expandSpec = MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2,   MeasureSpec.AT_MOST );
        // MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec, whose top two bits hold the
        // mode. AT_MOST lets the list take all the height its rows need.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
