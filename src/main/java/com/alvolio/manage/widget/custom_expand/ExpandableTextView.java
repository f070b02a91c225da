/*
 * Keeps one status value and turns it into a line limit: three lines with an end ellipsis when
 * contracted, no limit when expanded. Each tap switches the status through the click listener set
 * in the constructor, and setContent always returns to contracted. Only the first match of the
 * keyword is highlighted.
 */
package com.alvolio.manage.widget.custom_expand;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * Log text that starts contracted to three lines and expands or contracts on each tap. The
 * keyword given to setContent is shown bold and coloured wherever it first appears in the text.
 */
public class ExpandableTextView extends AppCompatTextView implements ExpandableStatusFix {

    private static final int CONTRACT_LINES = 3;

    private StatusType status = StatusType.STATUS_CONTRACT;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ellipsis shows only when the three-line limit cuts the text off.
        setEllipsize(TextUtils.TruncateAt.END);
        // Setting a listener here makes the view clickable; if an owner calls setOnClickListener
        // later, that listener replaces the tap toggle.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatus(status == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND);
            }
        });
        setStatus(StatusType.STATUS_CONTRACT);
    }

    /**
     * Shows content contracted, with keyword highlighted: ("Add", "[ Add ]   x") marks "Add".
     */
    public void setContent(String keyword, String content) {
        SpannableString text = new SpannableString(content);
        // A null or empty keyword skips highlighting; indexOf is case-sensitive, so "add" would
        // not match "Add".
        int start = TextUtils.isEmpty(keyword) ? -1 : content.indexOf(keyword);
        if (start >= 0) {
            // In the example, "[ Add ]   x" gives start 2 and end 5, so the spans cover "Add" and
            // nothing else.
            int end = start + keyword.length();
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#F46F24")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        // New content starts contracted even if the previous text was expanded.
        setStatus(StatusType.STATUS_CONTRACT);
    }

    @Override
    public void setStatus(StatusType status) {
        this.status = status;
        // Integer.MAX_VALUE serves as no line limit.
        setMaxLines(status == StatusType.STATUS_EXPAND ? Integer.MAX_VALUE : CONTRACT_LINES);
    }

    @Override
    public StatusType getStatus() {
        return status;
    }
}
