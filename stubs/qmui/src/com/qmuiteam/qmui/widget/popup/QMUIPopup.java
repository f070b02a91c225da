// Stand-in for QMUI 1.x QMUIPopup: a white rounded box holding a content view, opened below (or, without room, above)
// an anchor view or screen point, with an arrow pointing at it. Set up either by the setters or, as QMUIPopups
// builds it, by the chained calls.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUIPopup {
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int ANIM_GROW_FROM_CENTER = 3;

    private final Context mContext;
    private final PopupWindow mWindow;
    private final int mWidth;
    private int mDirection;
    private int mAnimStyle = ANIM_GROW_FROM_CENTER;
    private int mOffsetX;
    private int mOffsetY;
    private int mOffsetYWhenBottom;
    private int mEdgeProtection;
    private boolean mShadow = true;
    private boolean mArrow = true;
    private View mContentView;

    public QMUIPopup(Context context, int preferredDirection) {
        this(context, preferredDirection, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    QMUIPopup(Context context, int preferredDirection, int width) {
        mContext = context;
        mDirection = preferredDirection;
        mWidth = width;
        mWindow = new PopupWindow(context);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
    }

    public void setPreferredDirection(int direction) {
        mDirection = direction;
    }

    public void setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
    }

    public void setPositionOffsetX(int offsetX) {
        mOffsetX = offsetX;
    }

    public void setPositionOffsetYWhenBottom(int offsetY) {
        mOffsetYWhenBottom = offsetY;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mWindow.setOnDismissListener(listener);
    }

    public QMUIPopup preferredDirection(int direction) {
        mDirection = direction;
        return this;
    }

    public QMUIPopup view(View contentView) {
        mContentView = contentView;
        return this;
    }

    public QMUIPopup edgeProtection(int distance) {
        mEdgeProtection = distance;
        return this;
    }

    public QMUIPopup offsetX(int offsetX) {
        mOffsetX = offsetX;
        return this;
    }

    public QMUIPopup offsetY(int offsetY) {
        mOffsetY = offsetY;
        return this;
    }

    public QMUIPopup shadow(boolean shadow) {
        mShadow = shadow;
        return this;
    }

    public QMUIPopup arrow(boolean arrow) {
        mArrow = arrow;
        return this;
    }

    public QMUIPopup animStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    /**
     * Opens the popup at the anchor, its arrow at the anchor's horizontal centre.
     */
    public void show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        show(anchor, location[0] + anchor.getWidth() / 2, location[1], location[1] + anchor.getHeight());
    }

    /**
     * Opens the popup at the screen point (x, y) inside parent's window.
     */
    public void show(View parent, int x, int y) {
        show(parent, x, y, y);
    }

    private void show(View parent, int anchorCenterX, int anchorTop, int anchorBottom) {
        int screenWidth = QMUIDisplayHelper.getScreenWidth(mContext);
        int screenHeight = QMUIDisplayHelper.getScreenHeight(mContext);
        int shadowSize = mShadow ? QMUIDisplayHelper.dp2px(mContext, 4) : 0;
        int arrowWidth = QMUIDisplayHelper.dp2px(mContext, 14);
        int arrowHeight = mArrow ? QMUIDisplayHelper.dp2px(mContext, 7) : 0;

        // The box: the content view on a white rounded background, lifted when shadow is on.
        FrameLayout box = new FrameLayout(mContext);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(QMUIDisplayHelper.dp2px(mContext, 6));
        box.setBackground(bg);
        box.setElevation(shadowSize);
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        box.addView(mContentView);

        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(shadowSize, shadowSize, shadowSize, shadowSize);
        container.setClipToPadding(false);
        ArrowView arrow = new ArrowView(mContext);
        int boxWidth = mWidth > 0 ? mWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
        container.addView(box, new LinearLayout.LayoutParams(boxWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        int maxWidth = screenWidth - 2 * mEdgeProtection;
        container.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int width = container.getMeasuredWidth();
        int height = container.getMeasuredHeight() + arrowHeight;

        int left = anchorCenterX - width / 2 + mOffsetX;
        left = Math.max(mEdgeProtection, Math.min(left, screenWidth - mEdgeProtection - width));
        boolean below = mDirection != DIRECTION_TOP;
        int top = anchorBottom + mOffsetYWhenBottom + mOffsetY;
        if (below && top + height > screenHeight - mEdgeProtection && anchorTop - height >= mEdgeProtection) {
            below = false;
        } else if (!below && anchorTop - height - mOffsetY < mEdgeProtection) {
            below = true;
        }
        if (!below) {
            top = anchorTop - height - mOffsetY;
        }

        if (mArrow) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(arrowWidth, arrowHeight);
            int arrowLeft = anchorCenterX - left - shadowSize - arrowWidth / 2;
            lp.leftMargin = Math.max(0, Math.min(arrowLeft, width - 2 * shadowSize - arrowWidth));
            arrow.mPointsUp = below;
            container.addView(arrow, below ? 0 : 1, lp);
        }

        mWindow.setContentView(container);
        mWindow.setWidth(width);
        mWindow.setHeight(height);
        // Only ANIM_GROW_FROM_CENTER gets an animation of its own here, the platform dialog one.
        // Every other style passes -1, which PopupWindow reads as its default animation, whereas
        // QMUI gives each style its own grow animation.
        mWindow.setAnimationStyle(mAnimStyle == ANIM_GROW_FROM_CENTER ? android.R.style.Animation_Dialog : -1);
        if (mWindow.isShowing()) {
            mWindow.update(left, top, width, height);
        } else {
            mWindow.showAtLocation(parent, Gravity.NO_GRAVITY, left, top);
        }
    }

    /**
     * The white triangle between the box and what it points at.
     */
    private static class ArrowView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        boolean mPointsUp;

        ArrowView(Context context) {
            super(context);
            mPaint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            mPath.reset();
            if (mPointsUp) {
                mPath.moveTo(0, h);
                mPath.lineTo(w / 2f, 0);
                mPath.lineTo(w, h);
            } else {
                mPath.moveTo(0, 0);
                mPath.lineTo(w / 2f, h);
                mPath.lineTo(w, 0);
            }
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
