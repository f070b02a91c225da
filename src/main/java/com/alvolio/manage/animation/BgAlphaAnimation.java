/*
 * Fades a view in by animating its alpha from 0 to 1, with a duration of 500 set in the
 * constructor for the flyco animator set to use.
 */
package com.alvolio.manage.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 *背景渐变动画
 */
public class BgAlphaAnimation extends BaseAnimatorSet {
    public BgAlphaAnimation() {
        this.duration = 500;
    }

    @Override
    public void setAnimation(View view) {
        view.getContext().getResources().getDisplayMetrics();//屏幕信息
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0,1)
        );
    }
}
