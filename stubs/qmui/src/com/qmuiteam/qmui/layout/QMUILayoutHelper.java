// Stand-in for QMUI 1.x QMUILayoutHelper: rounded corners, shadow and border of the QMUI layouts.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.qmuiteam.qmui.R;

public class QMUILayoutHelper {
    public static final int HIDE_RADIUS_SIDE_NONE = 0;
    /**
     * The bottom corners stay square; only the top ones are rounded.
     */
    public static final int HIDE_RADIUS_SIDE_BOTTOM = 3;

    private final View mOwner;
    private int mRadius;
    private int mHideRadiusSide = HIDE_RADIUS_SIDE_NONE;
    private int mShadowElevation;
    private float mShadowAlpha = 1f;
    private int mBorderColor;
    private int mBorderWidth;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBorderRect = new RectF();

    public QMUILayoutHelper(Context context, AttributeSet attrs, int defStyleAttr, View owner) {
        mOwner = owner;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QMUILayout, defStyleAttr, 0);
        mRadius = ta.getDimensionPixelSize(R.styleable.QMUILayout_qmui_radius, 0);
        mBorderColor = ta.getColor(R.styleable.QMUILayout_qmui_borderColor, 0);
        mBorderWidth = ta.getDimensionPixelSize(R.styleable.QMUILayout_qmui_borderWidth, 0);
        mShadowElevation = ta.getDimensionPixelSize(R.styleable.QMUILayout_qmui_shadowElevation, 0);
        mShadowAlpha = ta.getFloat(R.styleable.QMUILayout_qmui_shadowAlpha, 1f);
        ta.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mOwner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth();
                int h = view.getHeight();
                if (mRadius <= 0) {
                    outline.setRect(0, 0, w, h);
                } else if (mHideRadiusSide == HIDE_RADIUS_SIDE_BOTTOM) {
                    // Reaching past the bottom edge leaves the bottom corners outside the view.
                    outline.setRoundRect(0, 0, w, h + mRadius, mRadius);
                } else {
                    outline.setRoundRect(0, 0, w, h, mRadius);
                }
                outline.setAlpha(mShadowAlpha);
            }
        });
        apply();
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        mRadius = radius;
        mShadowElevation = shadowElevation;
        mShadowAlpha = shadowAlpha;
        apply();
    }

    /**
     * This stub squares only the bottom side; any other hideRadiusSide rounds all four corners,
     * whereas QMUI can also leave the top, left or right corners square.
     */
    public void setRadius(int radius, int hideRadiusSide) {
        mRadius = radius;
        mHideRadiusSide = hideRadiusSide;
        apply();
    }

    private void apply() {
        mOwner.setClipToOutline(mRadius > 0);
        mOwner.setElevation(mShadowElevation);
        mOwner.invalidateOutline();
        mOwner.invalidate();
    }

    /**
     * Called by the owner after its children are drawn.
     */
    public void drawBorder(Canvas canvas) {
        if (mBorderWidth <= 0) {
            return;
        }
        float half = mBorderWidth / 2f;
        int bottom = mOwner.getHeight() + (mHideRadiusSide == HIDE_RADIUS_SIDE_BOTTOM ? mRadius : 0);
        mBorderRect.set(half, half, mOwner.getWidth() - half, bottom - half);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        canvas.drawRoundRect(mBorderRect, mRadius, mRadius, mBorderPaint);
    }
}
