/*
 * An AppCompatEditText that pulls the caret to the end of its text: the constructor places it
 * after the initial text, and onSelectionChanged moves it whenever the field lacks focus or a
 * selection starts at 0.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.alvolio.manage.R;

/**
 * @Description: 永远在最右边追加的EditText
 */
public class LastInputEditText extends AppCompatEditText {
    public LastInputEditText(Context context) {
        this(context, null);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public LastInputEditText(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getText() != null) {
            setSelection(getText().length());
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (!isEnabled() || !hasFocus() || !hasFocusable()) {
            if (getText() != null) {
                setSelection(getText().length());
            }
            return;
        }
        // With focus, a selection starting at 0 jumps to the end and any other collapses to a
        // caret at its end: in "abc", a tap at 0 gives 3, and selecting 1 to 3 leaves a caret at
        // 3.
        if(selStart == 0){
            if (getText() != null) {
                setSelection(getText().length());
            }
        } else {
            setSelection(selEnd);
        }
    }
}
