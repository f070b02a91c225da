package com.alvolio.manage.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a decimal entry within integerDigits before the point and decimalDigits after it, then
 * passes the accepted text to the listener. A leading point becomes "0.", and a leading zero is
 * dropped when another digit follows it.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;
    private final onWatcherListener listener;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits, onWatcherListener listener) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String fixed = fix(text);
        if (!fixed.equals(text)) {
            // Removing and re-adding this watcher keeps the correction from running it again.
            editText.removeTextChangedListener(this);
            editable.replace(0, editable.length(), fixed);
            editText.addTextChangedListener(this);
        }
        if (listener != null) {
            listener.afterTextChanged(editable);
        }
    }

    private String fix(String text) {
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
            text = text.substring(1);
        }
        int point = text.indexOf('.');
        String integer = point < 0 ? text : text.substring(0, point);
        if (integer.length() > integerDigits) {
            integer = integer.substring(0, integerDigits);
        }
        if (point < 0) {
            return integer;
        }
        String decimal = text.substring(point + 1).replace(".", "");
        if (decimalDigits <= 0) {
            return integer;
        }
        if (decimal.length() > decimalDigits) {
            decimal = decimal.substring(0, decimalDigits);
        }
        return integer + "." + decimal;
    }

    public interface onWatcherListener {
        void afterTextChanged(Editable s);
    }
}
