// Stand-in for QMUI 1.x QMUIRadiusImageView: an image view clipped to rounded corners, with an optional border.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.qmuiteam.qmui.R;

public class QMUIRadiusImageView extends ImageView {
    /**
     * Radius and border are fixed once inflated, since this stub has no setters for them, unlike
     * QMUI's setCornerRadius and setBorderWidth.
     */
    private final int mRadius;
    private final int mBorderWidth;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QMUIRadiusImageView, defStyleAttr, 0);
        mRadius = ta.getDimensionPixelSize(R.styleable.QMUIRadiusImageView_qmui_radius, 0);
        mBorderWidth = ta.getDimensionPixelSize(R.styleable.QMUIRadiusImageView_qmui_borderWidth, 0);
        mBorderPaint.setColor(ta.getColor(R.styleable.QMUIRadiusImageView_qmui_borderColor, 0));
        ta.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
            }
        });
        setClipToOutline(mRadius > 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBorderWidth > 0) {
            float half = mBorderWidth / 2f;
            canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, mRadius, mRadius, mBorderPaint);
        }
    }
}
