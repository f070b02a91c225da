/*
 * A ScrollView whose height spec is always replaced by AT_MOST maxHeight; the cap comes from the
 * maxHeight attribute or, when that is absent, from DensityUtils.dip2px(context, 200).
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.alvolio.manage.R;
import com.alvolio.manage.util.DensityUtils;

public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        maxHeight = arr.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight,
                DensityUtils.dip2px(context, 200));
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's spec is discarded, EXACTLY included: a parent asking for 500 px with a 300
        // px cap still gets at most 300, and a cap larger than the parent's room is not reduced to
        // fit it.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
