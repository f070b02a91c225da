/*
 * Plays an endless attention swing on a view by running four animators together, each with eight
 * keyframes over the one-second duration. Alpha flickers between 1 and 0.8, rotation swings 10,
 * -10, 6, -6, 3, -3 degrees back to 0, and both scales rise from 0.8 to 1.1 and fall back.
 */
package com.alvolio.manage.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class ButtonSwing extends BaseAnimatorSet {

    public ButtonSwing() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.8f, 1f,0.8f,1f,0.8f,1f,0.8f);//改变透明度
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "rotation", 0f,10f,-10f,6f,-6f,3f,-3f,0f);//改变角度
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(view, "scaleX", 0.8f,0.9f,1.0f,1.1f,1.1f,1.0f,0.9f,0.8f);//X方向缩放
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(view, "scaleY", 0.8f,0.9f,1.0f,1.1f,1.1f,1.0f,0.9f,0.8f);//Y方向缩放

        // All four animators repeat forever, so the set never finishes on its own and must be
        // cancelled from outside to stop.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animator3.setRepeatCount(ValueAnimator.INFINITE);
        animator4.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.playTogether(animator,animator2,animator3,animator4);
    }
}
