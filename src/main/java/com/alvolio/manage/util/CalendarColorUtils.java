/*
 * Maps a position to a calendar color resource or arrow bitmap by cycling through fixed arrays. A
 * negative position is clamped to 0, and the index is taken modulo the array length, so any int
 * gives a valid entry.
 */
package com.alvolio.manage.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.alvolio.manage.R;

/**
 *    日程管理模块
 */

public class CalendarColorUtils {

    /**
     * Eight colors; for example, position 9 gives 9 % 8 = 1, which is yellow.
     */
    private static int[] Colors = new int[]{R.color.color_calendar_blue, R.color.color_calendar_yellow,
            R.color.color_calendar_green,R.color.color_calendar_cyan,
            R.color.color_calendar_rose_red, R.color.color_calendar_orange,
            R.color.color_calendar_red, R.color.color_calendar_violet};

    /**
     * Nine entries with black first; for example, position 9 gives 9 % 9 = 0, which is black.
     */
    private static int[] ColorsWithBlack = new int[]{R.color.color_calendar_black, R.color.color_calendar_blue, R.color.color_calendar_yellow,
            R.color.color_calendar_green,R.color.color_calendar_cyan,
            R.color.color_calendar_rose_red, R.color.color_calendar_orange,
            R.color.color_calendar_red, R.color.color_calendar_violet};

    /**
     * Same order and length as ColorsWithBlack, so a position picks the arrow matching
     * getCalendarColorWithBlack, not getCalendarColor.
     */
    private static int[] arrows = new int[]{R.mipmap.calendar_arrow_black, R.mipmap.calendar_arrow_blue, R.mipmap.calendar_arrow_yellow,
            R.mipmap.calendar_arrow_green, R.mipmap.calendar_arrow_cyan,
            R.mipmap.calendar_arrow_rose_red, R.mipmap.calendar_arrow_orange,
            R.mipmap.calendar_arrow_red, R.mipmap.calendar_arrow_violet};

    public static int getCalendarColor(int position) {
        int posi;
        if (position < 0) {
            posi = 0;
        } else {
            posi = position;
        }
        return Colors[posi % Colors.length];
    }

    /**
     * 获取包含黑色的颜色
     */
    public static int getCalendarColorWithBlack(int position) {
        int posi;
        if (position < 0) {
            posi = 0;
        } else {
            posi = position;
        }
        return ColorsWithBlack[posi % ColorsWithBlack.length];
    }

    public static Bitmap getCalendarArrow(Context context, int position) {
        int posi;
        if (position < 0) {
            posi = 0;
        } else {
            posi = position;
        }
        Resources resources = context.getResources();
        // For example, position -3 is clamped to 0, giving the black arrow.
        return ImageUtils.getBitmap(resources, arrows[posi % arrows.length]);
    }
}
