/*
 * The constructor builds a row of four bordered 40 dp boxes, then lays a full-size EditText over
 * them whose text, cursor and background are invisible. The EditText takes at most four numeric
 * characters, and each change to its text refreshes the boxes, so box i shows character i or
 * nothing. getValue and setValue touch only the EditText; the boxes follow it through the text
 * watcher.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four-digit number entry shown as four boxes, one digit each. An invisible edit box on top takes
 * the typing; getValue and setValue read and write its text.
 */
public class OrderNumView extends FrameLayout {

    private static final int LENGTH = 4;

    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText editText;

    public OrderNumView(Context context) {
        this(context, null);
    }

    public OrderNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(18);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable background = new GradientDrawable();
            // The border is at least 1 px even where a low density would round down to 0.
            background.setStroke(Math.max(1, (int) density), Color.parseColor("#D3D9E2"));
            background.setCornerRadius(4 * density);
            box.setBackground(background);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // An 8 dp gap follows every box except the last, so the row is four boxes and three
            // gaps wide.
            params.rightMargin = i < LENGTH - 1 ? (int) (8 * density) : 0;
            row.addView(box, params);
            boxes[i] = box;
        }
        // The row is added before the EditText, so the EditText lies on top and receives taps made
        // on the boxes.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter also applies to setText, so any text ends up four characters or fewer.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setCursorVisible(false);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        // With long click off, no text selection menu opens over the hidden field.
        editText.setLongClickable(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for typing and for setValue alike, so the boxes always match the EditText.
                showDigits(s.toString());
            }
        });
    }

    private void showDigits(String value) {
        for (int i = 0; i < LENGTH; i++) {
            // A value shorter than four leaves the last boxes blank; "12" shows 1, 2 and two empty
            // boxes.
            boxes[i].setText(i < value.length() ? String.valueOf(value.charAt(i)) : "");
        }
    }

    public String getValue() {
        return editText.getText().toString();
    }

    /**
     * Longer values keep their last four digits, so "12345" shows 2345.
     */
    public void setValue(String value) {
        // Trimmed here because the length filter alone would keep the first four characters; a
        // null value throws on length().
        if (value.length() > LENGTH) {
            value = value.substring(value.length() - LENGTH);
        }
        editText.setText(value);
        // Puts the hidden cursor at the end so further typing adds digits after the existing ones.
        editText.setSelection(value.length());
    }
}
