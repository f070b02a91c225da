// Stand-in for QMUI 1.x QMUIActivity: back presses go through doOnBackPressed, getContext() is the activity, and a
// drag from the left edge slides the screen away to go back, the screen beneath following from backViewInitOffset().
package com.qmuiteam.qmui.arch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUIActivity extends AppCompatActivity {
    /**
     * Width of the left edge strip where a drag starts swipe back.
     */
    private static final int DRAG_EDGE_DP = 20;

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The swipe layout goes between the decor view and its only content child, so
        // android.R.id.content and the views under it stay as they are.
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        if (mSwipeBackLayout == null && decor.getChildCount() > 0) {
            View content = decor.getChildAt(0);
            decor.removeView(content);
            mSwipeBackLayout = new SwipeBackLayout(this);
            mSwipeBackLayout.addView(content);
            decor.addView(mSwipeBackLayout, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public Context getContext() {
        return this;
    }

    /**
     * How far left of its place the screen beneath starts while this one is swiped away.
     */
    protected int backViewInitOffset() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * What a back press does; subclasses override it and call super to leave.
     */
    public void doOnBackPressed() {
        super.onBackPressed();
    }

    private Activity previousActivity() {
        QMUISwipeBackActivityManager manager = QMUISwipeBackActivityManager.getInstance();
        Activity previous = manager == null ? null : manager.getPenultimateActivity(this);
        return previous == null || previous.isFinishing() ? null : previous;
    }

    private class SwipeBackLayout extends FrameLayout {
        private final int mEdgeSize;
        private final int mTouchSlop;
        private float mDownX;
        private float mDownY;
        private boolean mTracking;
        private boolean mDragging;
        private float mOffset;
        private Activity mPrevious;

        SwipeBackLayout(Context context) {
            super(context);
            mEdgeSize = QMUIDisplayHelper.dp2px(context, DRAG_EDGE_DP);
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setWillNotDraw(false);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return track(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            int action = ev.getActionMasked();
            // Reached when no child took the touch, or after onInterceptTouchEvent took the drag.
            if (action == MotionEvent.ACTION_DOWN || !mDragging) {
                track(ev);
                if (action == MotionEvent.ACTION_DOWN || !mDragging) {
                    return mTracking;
                }
            }
            if (action == MotionEvent.ACTION_MOVE) {
                setOffset(ev.getX() - mDownX);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mDragging = false;
                mTracking = false;
                settle(mOffset > getWidth() / 3f);
            }
            return true;
        }

        /**
         * Follows a gesture that starts at the left edge; true once it has become a drag to the
         * right.
         */
        private boolean track(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    mDragging = false;
                    mPrevious = mDownX < mEdgeSize ? previousActivity() : null;
                    mTracking = mPrevious != null;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (mTracking && !mDragging) {
                        float dx = ev.getX() - mDownX;
                        if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                            mDragging = true;
                        }
                    }
                    return mDragging;
                default:
                    mTracking = false;
                    return mDragging;
            }
        }

        private void setOffset(float offset) {
            mOffset = Math.max(0, Math.min(offset, getWidth()));
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setTranslationX(mOffset);
            }
            invalidate();
        }

        private void settle(final boolean leave) {
            ValueAnimator animator = ValueAnimator.ofFloat(mOffset, leave ? getWidth() : 0);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Float) animation.getAnimatedValue());
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (leave) {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }
            });
            animator.start();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            if (mOffset > 0 && mPrevious != null) {
                // The screen beneath shows in the strip the content has left, moving from
                // backViewInitOffset() to its place as the swipe goes on, dimmed less and less.
                float progress = mOffset / getWidth();
                int save = canvas.save();
                canvas.clipRect(0, 0, mOffset, getHeight());
                canvas.translate(-backViewInitOffset() * (1 - progress), 0);
                mPrevious.getWindow().getDecorView().draw(canvas);
                canvas.drawColor((int) (0x66 * (1 - progress)) << 24);
                canvas.restoreToCount(save);
            }
            super.dispatchDraw(canvas);
        }
    }
}
