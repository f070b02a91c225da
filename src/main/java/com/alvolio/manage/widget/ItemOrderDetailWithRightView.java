/*
 * A variant of the order detail row that inflates item_order_detail_item_with_right_view and reads
 * the same ItemOrderDetailView attribute set. Colour and size defaults are resolved in field
 * initializers, which run after the LinearLayout constructor returns, so getResources is usable
 * there. initAttr then overrides those defaults with any XML or style attributes, and initView
 * styles the title and value identically. Setters store the new state and restyle the inflated
 * views when they exist.
 */
package com.alvolio.manage.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.manage.R;
import com.alvolio.manage.util.StringUtils;

/**
 * Description:带右侧View的订单详情item
 */
public class ItemOrderDetailWithRightView extends LinearLayout {

    private Context context;
    private View itemBlock;
    private TextView itemTitle;
    private TextView itemValue;
    private String title = "";
    private String value = "";
    /**
     * Already a resolved colour int, so initView can pass it straight to setTextColor.
     */
    private int textColor = getResources().getColor(R.color.color505050);
    /**
     * The default pixel size comes from sp_8 here. A size attribute in XML or the style overrides
     * it.
     */
    private int textSize = getResources().getDimensionPixelSize(R.dimen.sp_8);
    private boolean showBlock = false;
    private boolean isBold = false;

    public ItemOrderDetailWithRightView(Context context) {
        this(context, null);
    }

    public ItemOrderDetailWithRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemOrderDetailWithRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // context is assigned only after the field initializers run. Those initializers therefore
        // call the view's own getResources, not context.
        this.context = context;

        // initAttr must run before initView, which reads the attribute-backed fields once.
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    @SuppressLint("ResourceAsColor")
    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Uses the ItemOrderDetailView styleable, so both row types accept the same attributes at
        // the same indexes.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemOrderDetailView, defStyleAttr, defStyleRes);

        // Only attributes set in XML or the style are listed. Unset ones keep the
        // field-initializer defaults.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // styleable indexes: 0 block, 1 bold, 2 color, 3 size, 4 title, 5 value
            if (attr == 4) {
                title = a.getString(attr);
            } else if (attr == 5) {
                value = a.getString(attr);
            } else if (attr == 2) {
                textColor = a.getColor(attr, R.color.color505050);
            } else if (attr == 3) {
                textSize = a.getDimensionPixelSize(attr, R.dimen.sp_12);
            } else if (attr == 0) {
                showBlock = a.getBoolean(attr, false);
            } else if (attr == 1) {
                isBold = a.getBoolean(attr, false);
            }

        }
        a.recycle();
    }

    @SuppressLint("ResourceAsColor")
    public void initView() {

        // This layout supplies the block, title and value ids that the rest of the class styles.
        View view = View.inflate(context, R.layout.item_order_detail_item_with_right_view, this);
        itemBlock = view.findViewById(R.id.item_left_block);
        itemTitle = view.findViewById(R.id.item_title);
        itemValue = view.findViewById(R.id.item_value);
        itemTitle.setText(StringUtils.getStringText(title));
        itemValue.setText(StringUtils.getStringText(value));

        // textSize already holds pixels, so the PX unit stops a second density scaling.
        itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        itemValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Both views always share the same weight. defaultFromStyle picks the default family in
        // bold or normal.
        itemTitle.setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
        itemValue.setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));

        itemTitle.setTextColor(textColor);
        itemValue.setTextColor(textColor);
        // GONE removes the block from the row's measurement entirely.
        itemBlock.setVisibility(showBlock ? View.VISIBLE : View.GONE);
    }

    public View getItemBlock() {
        return itemBlock;
    }

    public void setItemBlock(View itemBlock) {
        // Only the stored reference changes. The inflated block stays in the layout.
        this.itemBlock = itemBlock;
    }

    public TextView getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(TextView itemTitle) {
        this.itemTitle = itemTitle;
    }

    public TextView getItemValue() {
        return itemValue;
    }

    public void setItemValue(TextView itemValue) {
        this.itemValue = itemValue;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Skipped while itemTitle is null, in which case only the stored title changes.
        if (itemTitle != null) {
            itemTitle.setText(StringUtils.getStringText(title));
        }
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        if (itemValue != null) {
            itemValue.setText(StringUtils.getStringText(value));
        }
    }

    public boolean isShowBlock() {
        return showBlock;
    }

    public void setShowBlock(boolean showBlock) {
        this.showBlock = showBlock;
        if (itemBlock != null) {
            itemBlock.setVisibility(showBlock ? VISIBLE : GONE);
        }
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Takes a colour resource id and resolves it, unlike the attribute path, which stores a colour
     * int. getTextColor returns the id that was passed in.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if (itemTitle != null && itemValue != null && context != null) {
            itemTitle.setTextColor(context.getResources().getColor(textColor));
            itemValue.setTextColor(context.getResources().getColor(textColor));
        }
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * The argument is in pixels, as in initView. For example, 24 gives 24px text on every density.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (itemTitle != null && itemValue != null && context != null) {
            itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            itemValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
}
