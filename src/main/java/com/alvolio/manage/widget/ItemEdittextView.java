/*
 * A labelled numeric input row. It inflates item_edittext into this RelativeLayout, shows a name
 * read from XML and an optional unit, and reports each parseable edit of the text field as a float
 * to a registered EditTextViewChangeListener. Attributes are read before the layout is inflated,
 * so the name is known when the label is filled. setNum writes text into the field, and that text
 * passes through the same watcher, so it also notifies the listener.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.EditTextViewChangeListener;

public class ItemEdittextView extends RelativeLayout {

    private Context context;
    private TextView tv_name;
    private TextView tv_unit;
    private EditText et_content;

    private String name;
    private String unit;
    /**
     * Holds only the last value passed to setNum. Typing in the field does not update it, so
     * getNum can differ from the text shown.
     */
    private float num = 0;

    /**
     * Stays null until setEditTextViewChangeListener is called. Each callback checks for null, so
     * edits made before then are not reported.
     */
    private EditTextViewChangeListener mEditTextViewChangeListener = null;

    public String getUnit() {
        return unit;
    }

    /**
     * A null unit is stored, but the label keeps its previous text.
     */
    public void setUnit(String unit) {
        this.unit = unit;
        if (unit != null) {
            tv_unit.setText(unit);
        }
    }

    public ItemEdittextView(Context context) {
        this(context, null);
    }

    public ItemEdittextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setEditTextViewChangeListener(EditTextViewChangeListener mClickListener) {
        this.mEditTextViewChangeListener = mClickListener;
    }

    public ItemEdittextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // initAttr must run before initView, because initView copies name into the label.
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemEdittextView, defStyleAttr, defStyleRes);

        // Only attributes actually present are iterated, so name stays null when the XML omits it.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // styleable index 0: item name
            if (attr == 0) {
                name = a.getString(attr);
            }
        }
        a.recycle();

    }

    public void initView() {
        View view = View.inflate(context, R.layout.item_edittext, this);
        tv_name = view.findViewById(R.id.tv_name);
        tv_unit = view.findViewById(R.id.tv_unit);
        et_content = view.findViewById(R.id.et_content);

        if (name != null) {
            tv_name.setText(name);
        }

        if (unit != null) {
            tv_unit.setText(unit);
        }
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    float value;
                    try {
                        // The text is trimmed before parsing, so " 12.5 " is reported as 12.5f.
                        value = Float.valueOf(s.toString().trim());
                    } catch (NumberFormatException e) {
                        // Partial input such as "-" or "." is not reported.
                        return;
                    }
                    if (mEditTextViewChangeListener != null)
                        mEditTextViewChangeListener.onChange(value);
                } else {
                    // Clearing the field reports 0f, the same value a typed "0" gives.
                    if (mEditTextViewChangeListener != null)
                        mEditTextViewChangeListener.onChange(0f);
                }

            }
        });
    }

    public TextView getTv_name() {
        return tv_name;
    }

    /**
     * Only swaps the reference that setName writes to. The inflated label stays in the layout.
     */
    public void setTv_name(TextView tv_name) {
        this.tv_name = tv_name;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
        // Concatenation formats the float, so 3f shows as "3.0" and 2.5f as "2.5". Setting the
        // text fires afterTextChanged, so the listener also receives this value.
        et_content.setText(num + "");
        // Places the cursor after the last character of the text just set.
        et_content.setSelection((num + "").length());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if (name != null) {
            tv_name.setText(name);
        }
    }
}
