// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: year / month / day / hour / minute /
// second wheels (as the type asks) kept inside the range dates; Confirm reports the Date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    /**
     * The wheels here are platform NumberPickers, where Android-PickerView draws its own WheelView
     * widgets.
     */
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    /** The chosen year, month (1-12), day, hour, minute and second. */
    private final int[] mValues = new int[6];
    /** The first value each wheel shows now; a wheel's index plus this is its value. */
    private final int[] mMin = new int[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        if (pickerOptions.startDate != null) {
            mStart = pickerOptions.startDate;
        } else {
            mStart = Calendar.getInstance();
            mStart.set(1900, Calendar.JANUARY, 1);
        }
        if (pickerOptions.endDate != null) {
            mEnd = pickerOptions.endDate;
        } else {
            mEnd = Calendar.getInstance();
            mEnd.set(2100, Calendar.DECEMBER, 31);
        }
        for (int i = 0; i < mWheels.length; i++) {
            final int field = i;
            mWheels[i] = addWheel();
            mWheels[i].setVisibility(pickerOptions.type[i] ? NumberPicker.VISIBLE : NumberPicker.GONE);
            mWheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mValues[field] = mMin[field] + newVal;
                    if (field == YEAR || field == MONTH) {
                        refresh();
                    }
                }
            });
        }
        setDate(Calendar.getInstance());
    }

    /**
     * The date the wheels open on (kept inside the range).
     */
    public void setDate(Calendar date) {
        // A null date throws a NullPointerException here, whereas Android-PickerView's setDate
        // falls back to the current time.
        mValues[YEAR] = date.get(Calendar.YEAR);
        mValues[MONTH] = date.get(Calendar.MONTH) + 1;
        mValues[DAY] = date.get(Calendar.DAY_OF_MONTH);
        mValues[HOUR] = date.get(Calendar.HOUR_OF_DAY);
        mValues[MINUTE] = date.get(Calendar.MINUTE);
        mValues[SECOND] = date.get(Calendar.SECOND);
        refresh();
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(mValues[YEAR], mValues[MONTH] - 1, mValues[DAY], mValues[HOUR], mValues[MINUTE],
                    mValues[SECOND]);
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), mBtnSubmit);
        }
    }

    /**
     * Narrows each wheel to what the range allows for the chosen year and month, then shows the values.
     */
    private void refresh() {
        int startYear = mStart.get(Calendar.YEAR);
        int startMonth = mStart.get(Calendar.MONTH) + 1;
        int endYear = mEnd.get(Calendar.YEAR);
        int endMonth = mEnd.get(Calendar.MONTH) + 1;
        setWheel(YEAR, startYear, endYear);
        setWheel(MONTH, mValues[YEAR] == startYear ? startMonth : 1, mValues[YEAR] == endYear ? endMonth : 12);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mValues[YEAR], mValues[MONTH] - 1, 1);
        int daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean inStartMonth = mValues[YEAR] == startYear && mValues[MONTH] == startMonth;
        boolean inEndMonth = mValues[YEAR] == endYear && mValues[MONTH] == endMonth;
        setWheel(DAY, inStartMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1,
                inEndMonth ? Math.min(daysInMonth, mEnd.get(Calendar.DAY_OF_MONTH)) : daysInMonth);
        setWheel(HOUR, 0, 23);
        setWheel(MINUTE, 0, 59);
        setWheel(SECOND, 0, 59);
    }

    private void setWheel(int field, int min, int max) {
        if (max < min) {
            max = min;
        }
        mValues[field] = Math.max(min, Math.min(max, mValues[field]));
        mMin[field] = min;
        String label = mPickerOptions.labels[field] == null ? "" : mPickerOptions.labels[field];
        String[] texts = new String[max - min + 1];
        for (int i = 0; i < texts.length; i++) {
            int value = min + i;
            texts[i] = (field == YEAR || value >= 10 ? String.valueOf(value) : "0" + value) + label;
        }
        setWheelValues(mWheels[field], texts, mValues[field] - min);
    }
}
