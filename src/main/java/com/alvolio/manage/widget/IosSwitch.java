/*
 * Draws a rounded track and a round thumb whose colour and position both follow one progress value
 * from 0 to 1. Every tap passes through a single internal click listener installed in the
 * constructor, which either forwards to the owner's listener or calls onClickToggle. onClickToggle
 * flips the state at once, slides progress over 200 ms and notifies the toggle listener before the
 * slide finishes. setChecked jumps progress straight to its end value and notifies nobody. When
 * the switch is made unusable or disabled, track and thumb are drawn at alpha 128 instead of 255.
 */
package com.alvolio.manage.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS-style on/off switch drawn in code. A tap toggles it and reports the new state through
 * OnToggleListener; setChecked changes it quietly. When the owner sets its own click listener the
 * tap goes there instead, and the owner toggles with onClickToggle.
 */
public class IosSwitch extends View {

    /**
     * Track colour at progress 1; blend mixes it with OFF_COLOR for the frames in between.
     */
    private static final int ON_COLOR = Color.parseColor("#F46F24");
    private static final int OFF_COLOR = Color.parseColor("#E5E5E5");
    private static final int DISABLED_ALPHA = 128;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private boolean isChecked = false;
    private boolean canUse = true;
    /**
     * Thumb position from 0 (off) to 1 (on), animated between the two.
     */
    private float progress = 0f;
    private ValueAnimator animator;

    private OnToggleListener onToggleListener;
    private OnClickListener ownerClickListener;

    public IosSwitch(Context context) {
        this(context, null);
    }

    public IosSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IosSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This calls the super version because this class's own setOnClickListener only stores the
        // owner's listener, so the dispatcher stays installed whatever the owner sets later.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ownerClickListener != null) {
                    ownerClickListener.onClick(v);
                } else if (canUse) {
                    onClickToggle();
                }
            }
        });
    }

    /**
     * Overridden so an owner's listener takes over taps without removing the dispatcher; passing
     * null brings tap-to-toggle back.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        ownerClickListener = l;
    }

    public void setOnToggleListener(OnToggleListener onToggleListener) {
        this.onToggleListener = onToggleListener;
    }

    public boolean getSwitchState() {
        return isChecked;
    }

    /**
     * Sets the state without notifying the listener.
     */
    public void setChecked(boolean checked) {
        // Cancelling first stops a running slide from overwriting progress on its next frame.
        if (animator != null) animator.cancel();
        isChecked = checked;
        progress = checked ? 1f : 0f;
        invalidate();
    }

    /**
     * false keeps the shown state but ignores taps, and dims the switch.
     */
    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
        invalidate();
    }

    /**
     * Flips the state with the slide animation and notifies the listener.
     */
    public void onClickToggle() {
        // The state flips before the slide starts, so getSwitchState returns the new value at
        // once, and a second tap mid-slide flips it back.
        isChecked = !isChecked;
        if (animator != null) animator.cancel();
        // Starting from the current progress rather than from 0 or 1 lets a reversed slide
        // continue smoothly from where the thumb is.
        animator = ValueAnimator.ofFloat(progress, isChecked ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
        if (onToggleListener != null) {
            onToggleListener.onSwitchChangeListener(isChecked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 51 by 31 dp, so density 2 gives 102 by 62 px; resolveSize lets an
        // EXACTLY spec override it and an AT_MOST spec shrink it.
        int width = resolveSize((int) (51 * density), widthMeasureSpec);
        int height = resolveSize((int) (31 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = height / 2;
        int alpha = canUse && isEnabled() ? 255 : DISABLED_ALPHA;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(OFF_COLOR, ON_COLOR, progress));
        paint.setAlpha(alpha);
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // An inset of 6% of the height leaves a ring of track colour around the thumb; a height of
        // 62 gives an inset of 3.72 and a thumb radius of 27.28.
        float inset = height * 0.06f;
        float thumbRadius = radius - inset;
        // The thumb centre moves from left + radius at progress 0 to left + width - radius at
        // progress 1; with width 102 and height 62 that is left + 31 to left + 71.
        float cx = left + radius + (width - height) * progress;
        paint.setColor(Color.WHITE);
        paint.setAlpha(alpha);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    /**
     * Interpolates each colour channel linearly and drops alpha, which onDraw sets afterwards; a
     * red channel going from 100 to 200 at ratio 0.5 gives 150.
     */
    private static int blend(int from, int to, float ratio) {
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * ratio);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * ratio);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio);
        return Color.rgb(r, g, b);
    }

    /**
     * Called only from onClickToggle with the new state, never from setChecked.
     */
    public interface OnToggleListener {
        void onSwitchChangeListener(boolean isChecked);
    }
}
