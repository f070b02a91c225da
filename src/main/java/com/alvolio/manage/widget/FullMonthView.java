/*
 * Draws each day cell of a month grid for the calendar's MonthView: a thin border and the day
 * number. For days of the displayed month it adds a coloured arrow below and, unless the colour
 * equals getCalendarColorWithBlack(0), a coloured bubble above. The colour is picked from
 * mWeekColors by weekday, or is the day's scheme colour when it has one, and is used as a colour
 * resource id. When mSameAfterMonth is false, only days in the month at construction get colours.
 * Selected cells are covered by a blurred rectangle.
 */
package com.alvolio.manage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.alvolio.manage.R;
import com.alvolio.manage.util.CalendarColorUtils;
import com.alvolio.manage.util.ImageUtils;

import java.util.Date;

public class FullMonthView extends MonthView {

    private Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] arrowLines = {0f, 0f, -15f, -15f, 0f, 0f, 15f, 15f};
    /**
     * Month number from 1 to 12, fixed when the view is built.
     */
    private int curentMonth = -1;

    private Paint mSchemeBasicPaint = new Paint();

    public FullMonthView(Context context) {
        super(context);
        mRectPaint.setStyle(Paint.Style.STROKE);
        // The border is 0.5 dp; dipToPx rounds, so at density 3 it is 2 px.
        mRectPaint.setStrokeWidth(dipToPx(context, 0.5f));
        mRectPaint.setColor(0x88EFEFEF);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);


        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);  //必须加这一句，否则模糊效果无法呈现
        // The blur makes onDrawSelected's rectangle glow, and it depends on the software layer set
        // above.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.SOLID));//模糊

        // Date.getMonth is zero-based, so adding one gives 1 to 12.
        curentMonth = new Date().getMonth() + 1;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        return true;
    }

    /**
     * Left empty, because onDrawText already applies the scheme colour.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {


    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The border is drawn first, so the text and images land on top.
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mRectPaint);
        int cx = x + mItemWidth / 2;
        // Moves the text up by a tenth of the cell: with y = 200 and mItemHeight = 100, top is
        // 190.
        int top = y - mItemHeight / 10;
        if (mSameAfterMonth) {
            boolean isInRange = isInRange(calendar);
            int week = calendar.getWeek();
            int weekColor = mWeekColors[week];
            if (hasScheme) {
                weekColor = calendar.getSchemeColor();
            }
            // weekColor is a colour resource id resolved here; mWeekColors needs an entry for
            // every value getWeek returns.
            mCurMonthTextPaint.setColor(getResources().getColor(weekColor));
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            if (calendar.isCurrentMonth()) {
                // The arrow's top sits a tenth of the cell below the baseline: with y = 200 and
                // height 100, it is at mTextBaseLine + 210.
                drawArrow(canvas, weekColor, cx, mTextBaseLine + y + mItemHeight / 10);
                if (weekColor != CalendarColorUtils.getCalendarColorWithBlack(0)) {
                    // The bubble is centred a third of a cell to the right of the text and half a
                    // cell above the baseline.
                    drawBubble(canvas, weekColor, cx + mItemWidth / 3, mTextBaseLine + y - mItemHeight / 2);
                }
            }
        } else {
            // Only cells whose month equals curentMonth are coloured; the body mirrors the branch
            // above.
            if (curentMonth == calendar.getMonth()) {
                boolean isInRange = isInRange(calendar);
                int week = calendar.getWeek();
                int weekColor = mWeekColors[week];
                if (hasScheme) {
                    weekColor = calendar.getSchemeColor();
                }
                mCurMonthTextPaint.setColor(getResources().getColor(weekColor));
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        mTextBaseLine + top,
                        calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
                if (calendar.isCurrentMonth()) {
                    drawArrow(canvas, weekColor, cx, mTextBaseLine + y + mItemHeight / 10);
                    if (weekColor != CalendarColorUtils.getCalendarColorWithBlack(0)) {
                        drawBubble(canvas, weekColor, cx + mItemWidth / 3, mTextBaseLine + y - mItemHeight / 2);
                    }
                }
            } else {
                // Every other cell gets the other-month paint and no arrow or bubble.
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        mTextBaseLine + top,
                        mOtherMonthTextPaint);
            }
        }
    }


    private void drawArrow(Canvas canvas, int color, float x, float y) {
        // The bitmap is loaded and recoloured on each call, so once per qualifying cell.
        Bitmap arrow = ImageUtils.drawable2Bitmap(getContext(), R.mipmap.calendar_arrow_black);
        arrow = ImageUtils.changeColor(arrow, getResources().getColor(color));
        if (arrow != null) {
            // Subtracting half the width centres the arrow on x; y is its top edge.
            canvas.drawBitmap(arrow, x - arrow.getWidth() / 2, y, mSelectedLunarTextPaint);
        }
    }

    private void drawBubble(Canvas canvas, int color, float x, float y) {
        Bitmap bubble = ImageUtils.drawable2Bitmap(getContext(), R.drawable.bg_calendar_bubble);
        bubble = ImageUtils.changeColor(bubble, getResources().getColor(color));
        if (bubble != null) {
            canvas.drawBitmap(bubble, x - bubble.getWidth() / 2, y, mSelectedLunarTextPaint);
        }
    }

    /**
     * dp转像素
     */
    private static int dipToPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 0.5 dp at density 2 gives 1.5, which truncates
        // to 1.
        return (int) (dpValue * density + 0.5f);
    }
}
