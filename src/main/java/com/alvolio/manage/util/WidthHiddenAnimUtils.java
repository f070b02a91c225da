/*
 * Opens and closes views sideways by animating LayoutParams.width with a ValueAnimator. An
 * instance holds the view to toggle, the open width mWdith and optional views to close first.
 * toggle closes the passed views and closeOthers, then chooses the direction from hideView's
 * visibility. Opening zeroes the width, makes the view visible and grows it to mWdith. Closing
 * shrinks the view from its current width to 0 and sets it GONE when the animation ends.
 */
package com.alvolio.manage.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

public class WidthHiddenAnimUtils {

    private TranslateAnimation animation;
    /**
     * Target width in pixels that openAnim grows to.
     */
    private int mWdith;
    private View hideView;
    private View down;
    private View[] closeOthers;

    /**
     * The last argument is stored as the open width.
     */
    public static WidthHiddenAnimUtils newInstance(Context context,View hideView,View down,int width) {
        return new WidthHiddenAnimUtils(context,hideView,down,width);
    }

    public static WidthHiddenAnimUtils newInstance(Context context) {

        // Defaults the open width to 200 pixels.
        return new WidthHiddenAnimUtils(context,200);
    }

    public static WidthHiddenAnimUtils newInstance(Context context,int width) {
        return new WidthHiddenAnimUtils(context,width);
    }
    public static WidthHiddenAnimUtils newInstance(Context context,View hideView, int width) {
        return new WidthHiddenAnimUtils(context,hideView,null,width);
    }

    /**
     * The context is accepted but not stored.
     */
    private WidthHiddenAnimUtils(Context context,View hideView,View down,int mWdith) {
        this.hideView = hideView;
        this.down = down;
        this.mWdith = mWdith;
    }

    private WidthHiddenAnimUtils(Context context,int mWdith) {

        this.mWdith = mWdith;
    }

    public WidthHiddenAnimUtils  setHideView(View hideView){
        this.hideView = hideView;
        return this;
    }
    public WidthHiddenAnimUtils setCloseOthers(View...others){
        this.closeOthers = others;
        return this;
    }
    /**
     * Closing always comes first, so each passed view and each closeOthers view is shut before
     * hideView is examined. With no hideView set, only those closes happen.
     */
    public void toggle(View... othersViews){
        if (othersViews!=null){
            for (int i = 0; i < othersViews.length; i++) {
                closeAnimate(othersViews[i]);
            }
        }
        if (closeOthers!=null){
            for (int i = 0; i < closeOthers.length; i++) {
                closeAnimate(closeOthers[i]);
            }
        }
        if (hideView ==null) return ;
        // VISIBLE means the view closes; INVISIBLE or GONE means it opens.
        if (hideView.getVisibility()==View.VISIBLE){
            closeAnimate(hideView);
        }else{
            openAnim(hideView);
        }
    }

    public void openAnim(final View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is zeroed before the view becomes VISIBLE, so it starts from nothing instead
        // of appearing at its old width.
        layoutParams.width = 0;
        view.setLayoutParams(layoutParams);
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view,0, mWdith);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    public void closeAnimate(final View view) {
        // Starts from the view's current laid-out width, which need not equal mWdith.
        ValueAnimator animator = createDropAnimator(view,view.getWidth(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE at the end removes the zero-width view from layout.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }
    /**
     * On each frame the animated int is written into LayoutParams.width and set back, which
     * triggers a new layout. The target must already have LayoutParams, since getLayoutParams is
     * used without a null check.
     */
    private ValueAnimator createDropAnimator(final View target, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                layoutParams.width = value;
                target.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
