// Stand-in for QMUI 1.x QMUILinearLayout: a LinearLayout with rounded corners, shadow and border.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class QMUILinearLayout extends LinearLayout {
    public static final int HIDE_RADIUS_SIDE_BOTTOM = QMUILayoutHelper.HIDE_RADIUS_SIDE_BOTTOM;

    private final QMUILayoutHelper mLayoutHelper;

    public QMUILinearLayout(Context context) {
        this(context, null);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutHelper = new QMUILayoutHelper(context, attrs, defStyleAttr, this);
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        mLayoutHelper.setRadiusAndShadow(radius, shadowElevation, shadowAlpha);
    }

    public void setRadius(int radius, int hideRadiusSide) {
        mLayoutHelper.setRadius(radius, hideRadiusSide);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only the border is drawn over the children here; QMUI also draws the layout's optional
        // dividers at this point.
        super.dispatchDraw(canvas);
        mLayoutHelper.drawBorder(canvas);
    }
}
