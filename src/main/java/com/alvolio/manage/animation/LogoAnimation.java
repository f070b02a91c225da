/*
 * Slides a view up into its laid-out place by animating translationY from 200 dp below it to 0,
 * over a duration of 500.
 */
package com.alvolio.manage.animation;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * Logo上移动画
 */
public class LogoAnimation extends BaseAnimatorSet {

    public LogoAnimation() {
        this.duration = 500;
    }

    @Override
    public void setAnimation(View view) {
        DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();//屏幕信息
        // Multiplying by density turns 200 dp into pixels: at density 3 the view starts 600 px
        // lower and rises to offset 0.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", 200 * displayMetrics.density, 0));
    }
}
