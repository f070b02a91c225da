// Stand-in for CalendarView's com.haibin.calendarview.MonthViewPager: the pager that holds one MonthView per month,
// six rows high.
package com.haibin.calendarview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

public class MonthViewPager extends ViewPager {

    private final int mItemHeight;

    MonthViewPager(Context context, int itemHeight) {
        super(context);
        mItemHeight = itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(6 * mItemHeight, View.MeasureSpec.EXACTLY));
    }
}
