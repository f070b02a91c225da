package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.alvolio.manage.R;

/**
 * Check box with a third, middle state (shown grey), set with setMiddleState. The box sits left
 * of the text; ThreeStateCheckBoxRight puts it on the right.
 */
public class ThreeStateCheckbox extends AppCompatCheckBox {

    /**
     * Custom state that marks the middle state in the drawable state set.
     */
    private static final int[] STATE_MIDDLE = {R.attr.gp_state_middle};

    private boolean isMiddle = false;

    public ThreeStateCheckbox(Context context) {
        super(context);
        init(context);
    }

    public ThreeStateCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThreeStateCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        StateListDrawable drawable = new StateListDrawable();
        // The first matching entry wins, so middle comes before checked and the catch-all last.
        drawable.addState(STATE_MIDDLE, ContextCompat.getDrawable(context, R.mipmap.icon_normal_check_false_gray));
        drawable.addState(new int[]{android.R.attr.state_checked}, ContextCompat.getDrawable(context, R.mipmap.icon_normal_check_true));
        drawable.addState(new int[]{}, ContextCompat.getDrawable(context, R.mipmap.icon_normal_check_false));
        setButtonDrawable(null);
        placeBox(drawable);
    }

    /**
     * Shows the box left of the text.
     */
    protected void placeBox(Drawable box) {
        setCompoundDrawablesWithIntrinsicBounds(box, null, null, null);
    }

    /**
     * Entering the middle state keeps the checked value underneath; setChecked leaves it.
     */
    public void setMiddleState(boolean middle) {
        if (isMiddle != middle) {
            isMiddle = middle;
            refreshDrawableState();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setMiddleState(false);
    }

    @Override
    public void toggle() {
        // From the middle state a tap always lands on checked.
        if (isMiddle) {
            setChecked(true);
        } else {
            super.toggle();
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one slot for the middle state.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isMiddle) {
            mergeDrawableStates(drawableState, STATE_MIDDLE);
        }
        return drawableState;
    }
}
