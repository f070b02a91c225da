// Stand-in for CalendarView's com.haibin.calendarview.CalendarUtil: month names and the days of a month, alone or
// laid out in weeks.
package com.haibin.calendarview;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public final class CalendarUtil {

    private CalendarUtil() {
    }

    /**
     * @param month 1 to 12
     * @return the month's name in the context's language
     */
    public static String getMonthStr(Context context, int month) {
        return new DateFormatSymbols(context.getResources().getConfiguration().locale).getMonths()[month - 1];
    }

    /**
     * Every day of the month that falls on the given week day.
     *
     * @param weekStart the first day of the calendar's week (1 Sunday, 2 Monday); the days come in date order
     *                  whatever it is
     * @param week      0 (Sunday) to 6 (Saturday)
     */
    public static List<Calendar> getWeekCalendars(int year, int month, int weekStart, int week) {
        List<Calendar> list = new ArrayList<>();
        for (int day = 1; day <= getMonthDaysCount(year, month); day++) {
            Calendar calendar = createCalendar(year, month, day);
            if (calendar.getWeek() == week) {
                list.add(calendar);
            }
        }
        return list;
    }

    static int getMonthDaysCount(int year, int month) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        return date.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    static Calendar createCalendar(int year, int month, int day) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        Calendar calendar = new Calendar();
        calendar.setYear(date.get(java.util.Calendar.YEAR));
        calendar.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(date.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return calendar;
    }

    static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return createCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /**
     * The 42 days of a six-week grid that starts on a Monday and holds the month, with the tail of the month before
     * and the head of the month after; each day knows whether it belongs to the month.
     */
    static List<Calendar> getMonthGrid(int year, int month) {
        Calendar first = createCalendar(year, month, 1);
        int lead = (first.getWeek() + 6) % 7;
        List<Calendar> grid = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar calendar = createCalendar(year, month, 1 - lead + i);
            calendar.setCurrentMonth(calendar.getYear() == year && calendar.getMonth() == month);
            grid.add(calendar);
        }
        return grid;
    }
}
