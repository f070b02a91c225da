package com.alvolio.manage.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows or hides a view by animating its layout height between 0 and mHeight, in pixels. The
 * height twin of WidthHiddenAnimUtils.
 */
public class HiddenAnimUtils {

    private int mHeight;
    private View hideView;

    public static HiddenAnimUtils newInstance(Context context, int height) {
        return new HiddenAnimUtils(context, height);
    }

    private HiddenAnimUtils(Context context, int mHeight) {
        this.mHeight = mHeight;
    }

    public HiddenAnimUtils setHideView(View hideView) {
        this.hideView = hideView;
        return this;
    }

    public void toggle() {
        if (hideView == null) return;
        // During an open the view is already VISIBLE, so a second toggle collapses it from its
        // current height.
        if (hideView.getVisibility() == View.VISIBLE) {
            closeAnimate(hideView);
        } else {
            openAnim(hideView);
        }
    }

    private void openAnim(final View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Height is set to 0 before VISIBLE so the view never shows at full height before the
        // first frame.
        layoutParams.height = 0;
        view.setLayoutParams(layoutParams);
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, 0, mHeight);
        animator.start();
    }

    private void closeAnimate(final View view) {
        ValueAnimator animator = createDropAnimator(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private ValueAnimator createDropAnimator(final View target, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                layoutParams.height = value;
                target.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
