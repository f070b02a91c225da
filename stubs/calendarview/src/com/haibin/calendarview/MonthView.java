// Stand-in for CalendarView's com.haibin.calendarview.MonthView: draws one month as a 7 x 6 grid of cells; a
// subclass paints each cell's selection, scheme and text, and a tap on a cell selects that day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class MonthView extends View {

    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    /** The text baseline's distance from the top of a cell. */
    protected float mTextBaseLine;
    /** Colour resource ids of the week days' text, indexed by Calendar.getWeek(). */
    protected int[] mWeekColors;
    /** Whether the week day colours apply to every month rather than to the present month only. */
    protected boolean mSameAfterMonth;

    private CalendarView mCalendarView;
    private List<Calendar> mItems;
    private float mDownX;
    private float mDownY;

    public MonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        // The paint colours and text sizes are fixed in this stub, while CalendarView's own month
        // view takes them from the CalendarView's attributes.
        mCurMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurMonthTextPaint.setTextSize(14 * density);
        mCurMonthTextPaint.setColor(0xFF111111);
        mOtherMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mOtherMonthTextPaint.setTextSize(14 * density);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x80CFCFCF);
        mSelectedLunarTextPaint.setColor(Color.BLACK);
    }

    void setup(CalendarView calendarView, int year, int month) {
        mCalendarView = calendarView;
        mItems = CalendarUtil.getMonthGrid(year, month);
        invalidate();
    }

    /**
     * @return true when the selection was drawn, so the scheme is drawn over it too
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);

    protected boolean isInRange(Calendar calendar) {
        return mCalendarView.isInRange(calendar);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) {
            return;
        }
        // This stub always lays out six rows of seven cells, while CalendarView's own month view
        // can show fewer rows, depending on its month show mode.
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        mWeekColors = mCalendarView.getWeekColors();
        mSameAfterMonth = mCalendarView.isSameAfterMonth();
        Map<String, Calendar> schemes = mCalendarView.getSchemeDate();
        Calendar selected = mCalendarView.getSelectedCalendar();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            Calendar scheme = schemes != null ? schemes.get(calendar.toString()) : null;
            boolean hasScheme = scheme != null;
            calendar.setSchemeColor(hasScheme ? scheme.getSchemeColor() : 0);
            calendar.setScheme(hasScheme ? scheme.getScheme() : null);
            boolean isSelected = calendar.equals(selected);
            boolean drawnSelected = isSelected && onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && (drawnSelected || !isSelected)) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (mItems != null && Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop
                        && getWidth() > 0 && getHeight() > 0) {
                    int column = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
                    int row = Math.min(5, (int) (event.getY() / (getHeight() / 6f)));
                    int position = row * 7 + column;
                    mCalendarView.onCalendarClick(mItems.get(position), position, getWidth() / 7, getHeight() / 6);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
