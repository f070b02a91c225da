/*
 * An EditText for fixed-point amounts where digits fill in from the right and the decimal point
 * stays a fixed number of places from the end. Digit and decimal counts come from layout
 * attributes and give a length limit. A TextWatcher rewrites each edit into that shape. Selection
 * changes are forced back to the end, and every move to the end reports the current value to the
 * optional listener as a BigDecimal.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.alvolio.manage.R;
import com.alvolio.manage.interfaces.InputFromEndDecimalTextChangeListener;
import com.alvolio.manage.util.StringUtils;

import java.math.BigDecimal;

/**
 * 从末尾填充的的数值输入EditTextMember控件
 */
public class InputFromEndDecimalEditTextMember extends AppCompatEditText {
    /**
     * Both lengths default to 0 when the attribute is absent, and they drive the length filter,
     * the format check and where the point is placed.
     */
    private int decimalLength;
    private int integerLength;

    private InputFromEndDecimalTextChangeListener mInputFromEndDecimalTextChangeListener = null;

    public InputFromEndDecimalEditTextMember(Context context) {
        super(context);
        init(context, null);
    }

    public InputFromEndDecimalEditTextMember(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InputFromEndDecimalEditTextMember(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public InputFromEndDecimalTextChangeListener getInputFromEndDecimalTextChangeListener() {
        return mInputFromEndDecimalTextChangeListener;
    }

    public void setInputFromEndDecimalTextChangeListener(InputFromEndDecimalTextChangeListener inputFromEndDecimalTextChangeListener) {
        mInputFromEndDecimalTextChangeListener = inputFromEndDecimalTextChangeListener;
    }

    /**
     * Changes the decimal places and the length limit that follows from them.
     */
    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
        // Only the filter is rebuilt; text already shown keeps its old point position until the
        // next edit rewrites it.
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(integerLength + decimalLength + 1)});
    }

    /**
     * Drops the change listener, e.g. while a recycled row is detached.
     */
    public void removeListener() {
        mInputFromEndDecimalTextChangeListener = null;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputFromEndDecimalEditText);
        integerLength = typedArray.getInteger(R.styleable.InputFromEndDecimalEditText_integerLength, 0);
        decimalLength = typedArray.getInteger(R.styleable.InputFromEndDecimalEditText_decimalLength, 0);
        typedArray.recycle();
        // The extra 1 leaves room for the point, so integerLength 5 and decimalLength 2 allow 8
        // characters.
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(integerLength + decimalLength + 1)});
        setTextChangeListener();
    }

    /**
     * 自定义从尾部输入数值的动作
     */
    private void setTextChangeListener() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 避免重复调用
                if (TextUtils.isEmpty(s) || s.toString()
                        .matches("^(\\d{1," + integerLength + "}.\\d{" + decimalLength + "})$")) {
                    // setText below re-enters this method, and text that already looks formatted
                    // ends the recursion here.
                    return;
                }
                String str = s.toString().replaceAll("[^\\d]", "");
                // Every non-digit, the point included, is stripped, so with decimalLength 2,
                // typing 3 after "0.05" gives "0053", which becomes 53.
                int value = StringUtils.isEmpty(str) ? 0 : Integer.valueOf(str);
                //删除字符后数值为0时清空
                if (count == 0 && value == 0) {
                    setText("");
                } else {
                    //从右到左一位位输入，补0达到小数点位数，再插入小数点
                    StringBuilder stringBuilder = new StringBuilder(Integer.toString(value));
                    // Zeros are padded until there is at least one digit before the point, so 53
                    // becomes "053".
                    while (stringBuilder.length() <= decimalLength) {
                        stringBuilder.insert(0, '0');
                    }
                    // "053" becomes "0.53"; deleting the last digit then gives "05", then 5, then
                    // "0.05".
                    stringBuilder.insert(stringBuilder.length() - decimalLength, '.');
                    setText(stringBuilder.toString());
                    moveCursorToEnd();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener can therefore be told the same value more than once per keystroke.
                moveCursorToEnd();
            }
        });
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        //光标不在末尾时强制移动到末尾
        if (getText() != null) {
            // Any caret or range not collapsed at the end is moved back, and the resulting
            // setSelection call comes back through here at the end and reaches super.
            if (selStart != getText().length() || selEnd != getText().length()) {
                moveCursorToEnd();
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * 移动光标到末尾
     */
    private void moveCursorToEnd() {
        if (getText() != null && StringUtils.isNotEmpty(getText())) {
            setSelection(getText().length());
        }
        if (mInputFromEndDecimalTextChangeListener != null) {
            // Empty text is reported as zero rather than passed to the BigDecimal constructor.
            mInputFromEndDecimalTextChangeListener.afterTextChange(new BigDecimal(getText() != null && !StringUtils.isEmpty(getText()) ? getText().toString() : "0"));
        }
    }
}
