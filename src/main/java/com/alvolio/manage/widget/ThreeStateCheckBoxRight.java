/*
 * A subclass of ThreeStateCheckbox that overrides only placeBox, so the box drawable built by the
 * parent goes into the right compound slot. The states and the toggling are inherited unchanged.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * ThreeStateCheckbox with the text on the left and the box on the right.
 */
public class ThreeStateCheckBoxRight extends ThreeStateCheckbox {

    public ThreeStateCheckBoxRight(Context context) {
        super(context);
    }

    public ThreeStateCheckBoxRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeStateCheckBoxRight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void placeBox(Drawable box) {
        // The parent's constructors call this, so it runs before this subclass's constructor body
        // and must not rely on fields of the subclass.
        setCompoundDrawablesWithIntrinsicBounds(null, null, box, null);
    }
}
