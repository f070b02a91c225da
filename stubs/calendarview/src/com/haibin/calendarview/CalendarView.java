// Stand-in for CalendarView's com.haibin.calendarview.CalendarView: months side by side in a MonthViewPager, drawn by
// the MonthView class named in app:cv_month_view; holds the selected day, the scheme days and the week day colours,
// and reports selection, taps and year changes.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {

        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);

        /**
         * A tap on a day: position is the cell's index in the 7-column grid, width and height a cell's size.
         */
        void onCalendarClick(Calendar calendar, int position, int width, int height, boolean isClick);
    }

    public interface OnYearChangeListener {

        void onYearChange(int year);
    }

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2100;

    private final MonthViewPager mMonthViewPager;
    private final String mMonthViewClass;
    private OnCalendarSelectListener mOnCalendarSelectListener;
    private OnYearChangeListener mOnYearChangeListener;
    private Map<String, Calendar> mSchemeDate;
    private int[] mWeekColors;
    private boolean mSameAfterMonth;
    private Calendar mSelectedCalendar;
    private int mCurYear;
    private int mCurMonth;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthViewClass = array.getString(R.styleable.CalendarView_cv_month_view);
        int itemHeight = array.getDimensionPixelSize(R.styleable.CalendarView_cv_calendar_height,
                (int) (56 * context.getResources().getDisplayMetrics().density));
        array.recycle();
        mMonthViewClass = monthViewClass != null ? monthViewClass : DefaultMonthView.class.getName();

        mSelectedCalendar = CalendarUtil.today();
        mCurYear = mSelectedCalendar.getYear();
        mCurMonth = mSelectedCalendar.getMonth();

        mMonthViewPager = new MonthViewPager(context, itemHeight);
        addView(mMonthViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (MAX_YEAR - MIN_YEAR + 1) * 12;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MonthView monthView = newMonthView();
                monthView.setup(CalendarView.this, MIN_YEAR + position / 12, position % 12 + 1);
                container.addView(monthView);
                return monthView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mMonthViewPager.setCurrentItem(positionOf(mCurYear, mCurMonth), false);
        mMonthViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthShown(MIN_YEAR + position / 12, position % 12 + 1);
            }
        });
    }

    /**
     * The year of the month on display.
     */
    public int getCurYear() {
        // The library's getCurYear gives the present year; this stub gives the year of the page on
        // display, which changes as months are paged.
        return mCurYear;
    }

    /**
     * The month (1 to 12) on display.
     */
    public int getCurMonth() {
        // Likewise the library's getCurMonth gives the present month, not the month on display.
        return mCurMonth;
    }

    public MonthViewPager getMonthViewPager() {
        return mMonthViewPager;
    }

    /**
     * Days to mark, keyed by Calendar.toString(); each carries its scheme colour and text.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        mSchemeDate = schemeDate;
        update();
    }

    /**
     * @param weekColors colour resource ids of the week days' text, indexed by Calendar.getWeek() (0 is Sunday)
     */
    public void setWeekColors(int[] weekColors) {
        mWeekColors = weekColors;
        update();
    }

    public void setSameAfterMonth(boolean sameAfterMonth) {
        mSameAfterMonth = sameAfterMonth;
        update();
    }

    public void setWeekColorsAndSameAfterMonth(int[] weekColors, boolean sameAfterMonth) {
        mWeekColors = weekColors;
        mSameAfterMonth = sameAfterMonth;
        update();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mOnCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mOnYearChangeListener = listener;
    }

    public void scrollToPre(boolean smoothScroll) {
        mMonthViewPager.setCurrentItem(mMonthViewPager.getCurrentItem() - 1, smoothScroll);
    }

    public void scrollToNext(boolean smoothScroll) {
        mMonthViewPager.setCurrentItem(mMonthViewPager.getCurrentItem() + 1, smoothScroll);
    }

    /**
     * Shows the present month and selects today.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        mSelectedCalendar = CalendarUtil.today();
        mSelectedCalendar.setCurrentMonth(true);
        int position = positionOf(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth());
        if (mMonthViewPager.getCurrentItem() == position) {
            update();
            if (mOnCalendarSelectListener != null) {
                mOnCalendarSelectListener.onCalendarSelect(mSelectedCalendar, false);
            }
        } else {
            mMonthViewPager.setCurrentItem(position, smoothScroll);
        }
    }

    int[] getWeekColors() {
        return mWeekColors;
    }

    boolean isSameAfterMonth() {
        return mSameAfterMonth;
    }

    Map<String, Calendar> getSchemeDate() {
        return mSchemeDate;
    }

    Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    boolean isInRange(Calendar calendar) {
        return calendar.getYear() >= MIN_YEAR && calendar.getYear() <= MAX_YEAR;
    }

    /**
     * A tapped day becomes the selection; a day of a neighbouring month also turns the page to it.
     */
    void onCalendarClick(Calendar calendar, int position, int width, int height) {
        if (!isInRange(calendar)) {
            if (mOnCalendarSelectListener != null) {
                mOnCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        mSelectedCalendar = calendar;
        update();
        if (mOnCalendarSelectListener != null) {
            mOnCalendarSelectListener.onCalendarSelect(calendar, true);
            mOnCalendarSelectListener.onCalendarClick(calendar, position, width, height, true);
        }
        if (!calendar.isCurrentMonth()) {
            mMonthViewPager.setCurrentItem(positionOf(calendar.getYear(), calendar.getMonth()), true);
        }
    }

    /**
     * A newly shown month keeps the selection if it lies in it, else selects today (in the present month) or the
     * first of the month.
     */
    private void onMonthShown(int year, int month) {
        boolean yearChanged = year != mCurYear;
        mCurYear = year;
        mCurMonth = month;
        Calendar today = CalendarUtil.today();
        int day = 1;
        if (mSelectedCalendar.getYear() == year && mSelectedCalendar.getMonth() == month) {
            day = mSelectedCalendar.getDay();
        } else if (today.getYear() == year && today.getMonth() == month) {
            day = today.getDay();
        }
        mSelectedCalendar = CalendarUtil.createCalendar(year, month, day);
        mSelectedCalendar.setCurrentMonth(true);
        update();
        if (yearChanged && mOnYearChangeListener != null) {
            mOnYearChangeListener.onYearChange(year);
        }
        if (mOnCalendarSelectListener != null) {
            mOnCalendarSelectListener.onCalendarSelect(mSelectedCalendar, false);
        }
    }

    private int positionOf(int year, int month) {
        return (year - MIN_YEAR) * 12 + month - 1;
    }

    private MonthView newMonthView() {
        try {
            return (MonthView) Class.forName(mMonthViewClass).getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalStateException("cannot create month view " + mMonthViewClass, e);
        }
    }

    private void update() {
        for (int i = 0; i < mMonthViewPager.getChildCount(); i++) {
            mMonthViewPager.getChildAt(i).invalidate();
        }
    }
}
