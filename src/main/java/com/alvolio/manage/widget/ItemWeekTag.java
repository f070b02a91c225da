/*
 * A tag made of a StateButton, a down arrow and a week label, inflated from item_week_tag into
 * this view. initAttr resolves XML values into fields, then initView pushes them through the same
 * setters callers use, so fields and views start consistent. setStatus switches between a fixed
 * default look and one where fill and border share a given color. A click on the StateButton is
 * passed on through performClick, so click listeners set on this tag fire.
 */
package com.alvolio.manage.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.manage.R;

public class ItemWeekTag extends RelativeLayout {

    private Context context;
    StateButton leftTag;
    ImageView itemDownArrow;
    TextView itemWeek;
    private String week_name = "";
    private boolean isNormal = true;

    /**
     * These start as resource ids, but initAttr replaces them with resolved colors before any view
     * uses them; afterwards they hold color values, which the setters forward unchanged.
     */
    private int BgColor = R.color.transparent;
    private int StrokeColor = R.color.colorE7E3DB;
    public ItemWeekTag(Context context) {
        this(context, null);
    }

    public ItemWeekTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemWeekTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }


    @SuppressLint("ResourceAsColor")
    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemWeekTag, defStyleAttr, defStyleRes);
        // Resolved defaults are set before the loop so that attributes missing from XML still
        // leave real colors rather than resource ids.
        BgColor = context.getResources().getColor(R.color.transparent);
        StrokeColor = context.getResources().getColor(R.color.colorE7E3DB);
        int indexCount = typedArray.getIndexCount();
        // Only attributes present in XML are visited; indexes other than the four listed are
        // ignored.
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == 1) {
                week_name = typedArray.getString(attr);
            } else if (attr == 2) {
                isNormal = typedArray.getBoolean(attr, true);
            } else if (attr == 0) {
                BgColor = typedArray.getColor(attr, R.color.transparent);
            }else if (attr == 3) {
                StrokeColor = typedArray.getColor(attr, R.color.colorE7E3DB);
            }
        }
        typedArray.recycle();
    }

    public String getWeek_name() {
        return week_name;
    }

    public void setWeek_name(String week_name) {
        this.week_name = week_name;
        if (itemWeek != null) {
            this.itemWeek.setText(week_name);
        }
    }

    public boolean getNormal() {
        return isNormal;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
        if (itemDownArrow != null) {
            // The normal flag shows on screen only as the arrow's enabled state.
            this.itemDownArrow.setEnabled(normal);
        }
    }

    public int getBgColor() {
        return BgColor;
    }

    public void setBgColor(int bgColor) {
        BgColor = bgColor;
        if (leftTag != null) {
            leftTag.setNormalBackgroundColor(bgColor);
        }
    }

    public int getStrokeColor() {
        return StrokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        StrokeColor = strokeColor;
        if (leftTag != null) {
            leftTag.setNormalStrokeColor(strokeColor);
        }
    }

    @SuppressLint("ResourceAsColor")
    public void setStatus(boolean normal,int bgColor) {
        setNormal(normal);
        if(normal){
            BgColor = context.getResources().getColor(R.color.transparent);
            StrokeColor = context.getResources().getColor(R.color.colorE7E3DB);
        }else{
            BgColor = bgColor;
            StrokeColor = bgColor;
        }
        setBgColor(BgColor);
        setStrokeColor(StrokeColor);
    }

    public void initView() {
        View view = View.inflate(context, R.layout.item_week_tag, this);
        leftTag = view.findViewById(R.id.left_tag);
        itemDownArrow = view.findViewById(R.id.item_down_arrow);
        itemWeek = view.findViewById(R.id.item_week);
        setWeek_name(week_name);
        setNormal(isNormal);
        setBgColor(BgColor);
        setStrokeColor(StrokeColor);
        leftTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the button's click to this view, so a listener set on ItemWeekTag
                // receives clicks on the button.
                performClick();
            }
        });
    }


}
