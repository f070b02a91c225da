/*
 * Shows single-screen bottom pickers from the pickerview library for quarter-hour times, calendar
 * dates, hour/minute pairs, plain string lists, dictionary entries, category types, two-level
 * areas and cities, and area codes. Each show method does the same steps: it builds the row labels
 * from the caller's data, finds the row matching the caller's current value (falling back to row
 * 0), builds the picker with a shared colour scheme, and shows it. Each method passes the
 * confirmed row back through a callback interface. The single static mBasePickerView is the only
 * shared state. Before showing, every method dismisses the previous picker if it is still visible,
 * then stores the new one. Cancelling fires no callback.
 */
package com.alvolio.manage.util;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alvolio.manage.R;
import com.alvolio.manage.base.bean.AreaBean;
import com.alvolio.manage.base.bean.AreaCode;
import com.alvolio.manage.base.bean.DictBean;
import com.alvolio.manage.net.response.CateTypeResponse;
import com.alvolio.manage.net.response.CityListResponse;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * <pre>
 *     @desc：选择器帮助类
 * </pre>
 */
public class PickerUtils {

    /**
     * Last picker shown by any method here. Each method reads it only to dismiss a still-visible
     * picker, then overwrites it with its own, so a new picker replaces the old one instead of
     * stacking on it.
     */
    private static BasePickerView mBasePickerView;

    /**
     * Single-column result as the shown text. Used by the quarter-hour, 12-hour and one plain
     * string-list picker.
     */
    public interface StringPickerCallBack {
        void returnString(String text);
    }
    /**
     * Hour and minute from showPickerHM as two separate two-digit strings, for example "07" and
     * "05".
     */
    public interface HMPickerCallBack {
        void returnString(String vh,String vm);
    }
    /**
     * Gets the Date confirmed in any of the date pickers.
     */
    public interface TimePickerCallBack {
        void returnDate(Date date);
    }
    /**
     * Gets the first-level AreaBean together with the AreaDetailBean chosen in the second column
     * under it.
     */
    public interface AreaPickerCallBack {
        void returnArea(AreaBean areaBean,AreaBean.AreaDetailBean areaDetailBean);
    }
    /**
     * Gets the DictBean at the confirmed row plus that row's index in the list that was passed in.
     */
    public interface DictItemPickerCallBack {
        void returnDictItem(DictBean dictBean, int Position);
    }
    /**
     * Gets the shown text and its row index. The index tells rows apart when several share the
     * same text.
     */
    public interface ItemPickerCallBack {
        void returnItem(String text, int Position);
    }
    /**
     * Gets the whole CateTypeResponse.ChildBean at the confirmed row, not just its label.
     */
    public interface CateTypeCallBack {
        void returnCateType(CateTypeResponse.ChildBean cateType);
    }
    /**
     * Gets the parent city entry and the Son picked beneath it.
     */
    public interface CityPickerCallBack {
        void returnCity(CityListResponse.ChildBean cityBean,CityListResponse.ChildBean.Son sonBean);
    }

    /**
     * 展示时间选择器15分钟
     *
     * @param context
     */
    public static void showSelectTimePicker(Context context, String selectTime, StringPickerCallBack stringPickerCallBack) {

        // Rows come from TimeUtils.getTimeLag15Minute. The loop picks the first row equal to
        // selectTime. With no match, or a null selectTime, aID stays 0 and the picker opens on the
        // first row.
        List<String> optionList = TimeUtils.getTimeLag15Minute();
        int aID = 0;
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).equals(selectTime)) {
                aID = i;
                break;
            }
        }

        // The listener captures optionList, so options1 maps straight back to the shown string.
        // The second and third indexes are ignored because there is only one column.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (stringPickerCallBack != null) {
                    stringPickerCallBack.returnString(optionList.get(options1));
                }
            }

            // Empty on purpose in effect: closing by the cancel button, or by tapping outside
            // (allowed below), produces no callback at all.
            @Override
            public void onCancel() {

            }
        })
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .isDialog(false)//显示的是否为对话框样式
                .build();
        // aID indexes into optionList, which is then supplied as the only column.
        pvOptions.setSelectOptions(aID);//默认选中项
        pvOptions.setPicker(optionList);
        // Closes a still-visible earlier picker before showing this one. The stored reference is
        // replaced only after show.
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvOptions.show();
        mBasePickerView = pvOptions;
    }

    /**
     * 展示时间选择器15分钟
     */
    public static void showSelectTimePickerWithRange(Context context, String selectTime, StringPickerCallBack stringPickerCallBack) {

        // Builds the same quarter-hour picker as showSelectTimePicker, with the same row-0
        // fallback when selectTime matches nothing.
        List<String> optionList = TimeUtils.getTimeLag15Minute();
        int aID = 0;
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).equals(selectTime)) {
                aID = i;
                break;
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (stringPickerCallBack != null) {
                    stringPickerCallBack.returnString(optionList.get(options1));
                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .isDialog(false)//显示的是否为对话框样式
                .build();
        pvOptions.setSelectOptions(aID);//默认选中项
        pvOptions.setPicker(optionList);
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvOptions.show();
        mBasePickerView = pvOptions;
    }

    /**
     * 展示时间选择器
     *
     * @param context
     */
    public static void showTimePicker(Context context, String startData, String endData, String yearMonthDay, TimePickerCallBack timePickerCallBack) {

        // Both bounds start at the moment of the call. An empty startData moves the start back
        // three months, while an empty endData leaves the end at now. For example, with both
        // strings empty only the last three months up to today can be picked.
        Calendar startTime = Calendar.getInstance();

        if (StringUtils.isNotEmpty(startData)) {
            // The start bound, the end bound and the initial day all pass through
            // TimeUtils.shortString2Date, so all three strings must use the format it parses.
            startTime.setTime(TimeUtils.shortString2Date(startData));
        } else {
            startTime.add(Calendar.MONTH, -3);
        }
        Calendar endTime = Calendar.getInstance();
        if (StringUtils.isNotEmpty(endData)) {
            endTime.setTime(TimeUtils.shortString2Date(endData));
        }
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            // Fires on confirm with the picked Date. The setType array below enables only the
            // year, month and day columns, so those are the only fields the user chooses.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timePickerCallBack != null) {
                    timePickerCallBack.returnDate(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，默认全部显示
                .setRangDate(startTime, endTime)//起始终止年月日设定
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .isCyclic(false)
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .setLabel("", "", "", "", "", "")
                .isDialog(false)//显示的是否为对话框样式
                .build();

        // The initial date is the current date unless yearMonthDay is given. It is applied after
        // build and before show.
        Calendar day = Calendar.getInstance();
        if (StringUtils.isNotEmpty(yearMonthDay)) {
            day.setTime(TimeUtils.shortString2Date(yearMonthDay));
        }

        pvTime.setDate(day);
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvTime.show();
        mBasePickerView = pvTime;
    }

    /**
     * 展示时间选择器
     *
     * @param context
     */
    public static void showTimePicker(Context context, DateFormat sm, String startData, String endData, String yearMonthDay, TimePickerCallBack timePickerCallBack) {
        // Same flow as the String-only overload, but parsing uses the caller's DateFormat through
        // TimeUtils.string2Date. An empty startData reaches back three years instead of three
        // months; an empty endData still ends the range at now.
        Calendar startTime = Calendar.getInstance();
        if (StringUtils.isNotEmpty(startData)) {
            startTime.setTime(TimeUtils.string2Date(startData,sm));
        } else {
            startTime.add(Calendar.YEAR, -3);
        }
        Calendar endTime = Calendar.getInstance();
        if (StringUtils.isNotEmpty(endData)) {
            endTime.setTime(TimeUtils.string2Date(endData,sm));
        }
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timePickerCallBack != null) {
                    timePickerCallBack.returnDate(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，默认全部显示
                .setRangDate(startTime, endTime)//起始终止年月日设定
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .isCyclic(false)
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .setLabel("", "", "", "", "", "")
                .isDialog(false)//显示的是否为对话框样式
                .build();

        // yearMonthDay must match sm too. When it is empty the picker opens on the current date.
        Calendar day = Calendar.getInstance();
        if (StringUtils.isNotEmpty(yearMonthDay)) {
            day.setTime(TimeUtils.string2Date(yearMonthDay,sm));
        }
        pvTime.setDate(day);
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvTime.show();
        mBasePickerView = pvTime;
    }
    /**
     * 展示时间选择器
     *
     * @param context
     */
    public static void showTimePicker(Context context, DateFormat sm, Date startData, Date endData, String yearMonthDay, TimePickerCallBack timePickerCallBack) {
        // Date bounds are used as given. A null bound is pushed 200 years away from now, so with
        // both null the selectable span is 400 years centred on the current date.
        Calendar startTime = Calendar.getInstance();
        if (null!=startData){
            startTime.setTime(startData);
        }else {
            startTime.add(Calendar.YEAR, -200);
        }
        Calendar endTime = Calendar.getInstance();
        if (null!=endData){
            endTime.setTime(endData);
        }else {
            endTime.add(Calendar.YEAR, 200);
        }
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timePickerCallBack != null) {
                    timePickerCallBack.returnDate(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，默认全部显示
                .setRangDate(startTime, endTime)//起始终止年月日设定
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .isCyclic(false)
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .setLabel("", "", "", "", "", "")
                .isDialog(false)//显示的是否为对话框样式
                .build();

        // Only the initial day arrives as a string and is parsed with sm; the two bounds do not
        // use sm.
        Calendar day = Calendar.getInstance();
        if (StringUtils.isNotEmpty(yearMonthDay)) {
            day.setTime(TimeUtils.string2Date(yearMonthDay,sm));
        }
        pvTime.setDate(day);
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvTime.show();
        mBasePickerView = pvTime;
    }

    /**
     * 展示时间选择器
     *
     * @param context
     */
    public static void showTimePickerNoRange(Context context, DateFormat sm, String yearMonthDay, TimePickerCallBack timePickerCallBack) {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            // No setRangDate call is made in this builder, so the library's default year range
            // applies and there is no caller-supplied limit.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timePickerCallBack != null) {
                    timePickerCallBack.returnDate(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，默认全部显示
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .isCyclic(false)
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .setLabel("", "", "", "", "", "")
                .isDialog(false)//显示的是否为对话框样式
                .build();

        // Opens on yearMonthDay parsed with sm, or on the current date when it is empty.
        Calendar day = Calendar.getInstance();
        if (StringUtils.isNotEmpty(yearMonthDay)){
            day.setTime(TimeUtils.string2Date(yearMonthDay,sm));
        }
        pvTime.setDate(day);
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvTime.show();
        mBasePickerView = pvTime;
    }
    /**
     * 展示时间选择器
     *
     * @param context
     */
    public static void showTimePickerNoRangeWithTime(Context context, DateFormat sm, String yearMonthDay, TimePickerCallBack timePickerCallBack) {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            // The setType array below also enables the hour and minute columns, so the returned
            // Date carries a chosen time of day. Seconds stay hidden.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timePickerCallBack != null) {
                    timePickerCallBack.returnDate(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒，默认全部显示
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .isCyclic(false)
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .setLabel("", "", "", "", "", "")
                .isDialog(false)//显示的是否为对话框样式
                .build();

        // With an empty yearMonthDay the picker opens on the current date and time, since
        // Calendar.getInstance holds both.
        Calendar day = Calendar.getInstance();
        if (StringUtils.isNotEmpty(yearMonthDay)){
            day.setTime(TimeUtils.string2Date(yearMonthDay,sm));
        }
        pvTime.setDate(day);
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvTime.show();
        mBasePickerView = pvTime;
    }

    /**
     * 展示时间选择器
     *
     * @param context
     */
    public static void showTimePickerAfterNow(Context context, String startData,String endData, String yearMonthDay, TimePickerCallBack timePickerCallBack) {

        // The start stays at now unless startData is given, so earlier days can't be picked by
        // default. An empty endData pushes the end three months ahead; with both empty the range
        // runs from now to three months later.
        Calendar startTime = Calendar.getInstance();
        if (StringUtils.isNotEmpty(startData)) {
            startTime.setTime(TimeUtils.shortString2Date(startData));
        }
        Calendar endTime = Calendar.getInstance();
        if (StringUtils.isNotEmpty(endData)) {
            endTime.setTime(TimeUtils.shortString2Date(endData));
        }else {
            endTime.add(Calendar.MONTH, 3);
        }
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timePickerCallBack != null) {
                    timePickerCallBack.returnDate(date);
                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，默认全部显示
                .setRangDate(startTime, endTime)//起始时间设定
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .isCyclic(false)
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .setLabel("", "", "", "", "", "")
                .isDialog(false)//显示的是否为对话框样式
                .build();

        // The default initial day is now, which is also the default start of the range.
        Calendar day = Calendar.getInstance();
        if (StringUtils.isNotEmpty(yearMonthDay)) {
            day.setTime(TimeUtils.shortString2Date(yearMonthDay));
        }
        pvTime.setDate(day);
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvTime.show();
        mBasePickerView = pvTime;
    }

    /**
     * 展示时间选择器 生日专用
     *
     * @param context
     */
    public static void showBirthTimePicker(Context context, String startData, String endData, String yearMonthDay, TimePickerCallBack timePickerCallBack) {

        // An empty startData reaches back 130 years and an empty endData stops at now, so by
        // default no future date can be chosen.
        Calendar startTime = Calendar.getInstance();

        if (StringUtils.isNotEmpty(startData)) {
            startTime.setTime(TimeUtils.shortString2Date(startData));
        } else {
            startTime.add(Calendar.YEAR, -130);
        }
        Calendar endTime = Calendar.getInstance();
        if (StringUtils.isNotEmpty(endData)) {
            endTime.setTime(TimeUtils.shortString2Date(endData));
        }
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timePickerCallBack != null) {
                    timePickerCallBack.returnDate(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，默认全部显示
                .setRangDate(startTime, endTime)//起始时间设定
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .isCyclic(false)
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .setLabel("", "", "", "", "", "")
                .isDialog(false)//显示的是否为对话框样式
                .build();

        // Opens on the parsed yearMonthDay, or on the current date, which is the default upper
        // bound.
        Calendar day = Calendar.getInstance();
        if (StringUtils.isNotEmpty(yearMonthDay)) {
            day.setTime(TimeUtils.shortString2Date(yearMonthDay));
        }
        pvTime.setDate(day);
        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvTime.show();
        mBasePickerView = pvTime;
    }

    /**
     * 展示底部选择栏
     *
     * @param context
     * @param options
     * @param selectOne
     * @param stringPickerCallBack
     */
    public static void showBotomPicker(Context context, List<String> options, String selectOne, StringPickerCallBack stringPickerCallBack) {

        // Reads options by index when the user confirms, so the caller's list should keep the same
        // rows while the picker is open.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (stringPickerCallBack != null) {
                    stringPickerCallBack.returnString(options.get(options1));
                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .isDialog(false)//显示的是否为对话框样式
                .build();

        // The match runs after build; with no entry equal to selectOne the first row is
        // preselected. equals is called on each entry, so entries must be non-null.
        int aID = 0;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).equals(selectOne)) {
                aID = i;
                break;
            }
        }
        pvOptions.setSelectOptions(aID);//默认选中项
        pvOptions.setPicker(options);


        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvOptions.show();
        mBasePickerView = pvOptions;
    }
    /**
     * 展示数据字典底部选择栏
     *
     * @param context
     * @param dictList
     * @param selectOne
     * @param itemPickerCallBack
     */
    public static void showDictBotomPicker(Context context, List<DictBean> dictList, String selectOne, DictItemPickerCallBack itemPickerCallBack) {
        // Returns dictList.get(options1). This works because the labels below are built in
        // dictList order, so label row i belongs to dictList element i.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (itemPickerCallBack != null) {
                    itemPickerCallBack.returnDictItem(dictList.get(options1),options1);
                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .isDialog(false)//显示的是否为对话框样式
                .build();
        // One label per DictBean from getName. selectOne is compared against these names.
        List<String> lables=new ArrayList<>();
        for (int i = 0; i < dictList.size(); i++) {
            lables.add(dictList.get(i).getName());
        }
        int aID = 0;
        for (int i = 0; i < lables.size(); i++) {
            if (lables.get(i).equals(selectOne)) {
                aID = i;
                break;
            }
        }
        pvOptions.setSelectOptions(aID);//默认选中项
        pvOptions.setPicker(lables);


        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvOptions.show();
        mBasePickerView = pvOptions;
    }
    /**
     * 展示底部选择栏
     *
     * @param context
     * @param options
     * @param selectOne
     * @param itemPickerCallBack
     */
    public static void showBotomPicker(Context context, List<String> options, String selectOne, ItemPickerCallBack itemPickerCallBack) {

        // Same as the StringPickerCallBack overload but also returns the row index. Overload
        // choice depends only on the callback type passed.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (itemPickerCallBack != null) {
                    itemPickerCallBack.returnItem(options.get(options1),options1);
                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .isDialog(false)//显示的是否为对话框样式
                .build();

        int aID = 0;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).equals(selectOne)) {
                aID = i;
                break;
            }
        }
        pvOptions.setSelectOptions(aID);//默认选中项
        pvOptions.setPicker(options);


        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvOptions.show();
        mBasePickerView = pvOptions;
    }
    /**
     * 展示底部选择类型栏
     *
     * @param context
     * @param selectOne
     * @param stringPickerCallBack
     */
    public static void showBotomPicker(Context context, List<CateTypeResponse.ChildBean> cateTypeList, String selectOne, CateTypeCallBack stringPickerCallBack) {

        // Returns the bean at the confirmed row, relying on cateTypes being built in cateTypeList
        // order just below.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (stringPickerCallBack != null) {
                    stringPickerCallBack.returnCateType(cateTypeList.get(options1));
                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .isDialog(false)//显示的是否为对话框样式
                .build();
        // Labels come from getDict, so selectOne must equal a getDict value to be preselected.
        List<String> cateTypes=new ArrayList<>();
        for (int i = 0; i < cateTypeList.size(); i++) {
            cateTypes.add(cateTypeList.get(i).getDict());
        }
        int aID = 0;
        for (int i = 0; i < cateTypes.size(); i++) {
            if (cateTypes.get(i).equals(selectOne)) {
                aID = i;
                break;
            }
        }

        pvOptions.setSelectOptions(aID);//默认选中项
        pvOptions.setPicker(cateTypes);


        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvOptions.show();
        mBasePickerView = pvOptions;
    }
    /**
     * 展示底部区域选择栏
     */
    public static void showAreaBotomPicker(Context context, List<AreaBean> dictArea, String selectArea1,String selectArea2, AreaPickerCallBack areaPickerCallBack) {

        // option2 indexes the getArea_detail list of the first-level item at options1, matching
        // how the second column was filled.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (areaPickerCallBack != null) {
                    areaPickerCallBack.returnArea(dictArea.get(options1),dictArea.get(options1).getArea_detail().get(option2));
                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .isDialog(false)//显示的是否为对话框样式
                .build();
        // Builds linked data: lables1 holds first-level names, and lables2.get(i) holds the
        // second-level names under entry i, in dictArea order, so both indexes line up with the
        // beans.
        List<String> lables1=new ArrayList<>();
        List<List<String>> lables2 =new ArrayList<>();
        int aID1 = 0;
        for (int i = 0; i < dictArea.size(); i++) {
            // There is no break, so if several first-level names equal selectArea1 the last one
            // wins. getArea_name must be non-null because equals is called on it.
            if (dictArea.get(i).getArea_name().equals(selectArea1)){
                aID1=i;
            }
            List<AreaBean.AreaDetailBean> areaDetailBeanList=dictArea.get(i).getArea_detail();
            List<String> area2=new ArrayList<>();
            for (AreaBean.AreaDetailBean bean:areaDetailBeanList){
                area2.add(bean.getArea_name());
            }
            lables2.add(area2);
            lables1.add(dictArea.get(i).getArea_name());
        }
        // The second level is searched only within the chosen first-level list. lables2.get(aID1)
        // is read even with no match, so dictArea must hold at least one entry. For example,
        // selectArea1 at index 2 and selectArea2 third under it gives (2, 2).
        int aID2 = 0;
        for (int i = 0; i < lables2.get(aID1).size(); i++) {
            if (lables2.get(aID1).get(i).equals(selectArea2)) {
                aID2 = i;
                break;
            }
        }
        // Two indexes plus a list and a list of lists make the second column follow whichever
        // first-level row is selected.
        pvOptions.setSelectOptions(aID1,aID2);//默认选中项
        pvOptions.setPicker(lables1,lables2);


        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvOptions.show();
        mBasePickerView = pvOptions;
    }
    /**
     * 展示底部城市选择栏
     */
    public static void showCityBotomPicker(Context context, List<CityListResponse.ChildBean> cityList, String selectCity1,String selectCity2, CityPickerCallBack cityPickerCallBack) {

        // cityList.get(options1).getCityList().get(option2) takes the Son from the chosen city's
        // own list, matching how lables2 is filled below.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (cityPickerCallBack != null) {
                    cityPickerCallBack.returnCity(cityList.get(options1),cityList.get(options1).getCityList().get(option2));
                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .isDialog(false)//显示的是否为对话框样式
                .build();
        // Same linked two-level layout as the area picker, with labels from getName at both
        // levels, in list order.
        List<String> lables1=new ArrayList<>();
        List<List<String>> lables2 =new ArrayList<>();
        int aID1 = 0;
        for (int i = 0; i < cityList.size(); i++) {
            // There is no break, so the last city whose name equals selectCity1 is preselected.
            // getName must be non-null.
            if (cityList.get(i).getName().equals(selectCity1)){
                aID1=i;
            }
            List<CityListResponse.ChildBean.Son> sonList=cityList.get(i).getCityList();
            List<String> city2=new ArrayList<>();
            for (CityListResponse.ChildBean.Son son:sonList){
                city2.add(son.getName());
            }
            lables2.add(city2);
            lables1.add(cityList.get(i).getName());
        }
        // Searches selectCity2 only under the chosen city, and needs cityList to be non-empty
        // since lables2.get(aID1) is always read.
        int aID2 = 0;
        for (int i = 0; i < lables2.get(aID1).size(); i++) {
            if (lables2.get(aID1).get(i).equals(selectCity2)) {
                aID2 = i;
                break;
            }
        }
        pvOptions.setSelectOptions(aID1,aID2);//默认选中项
        pvOptions.setPicker(lables1,lables2);


        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvOptions.show();
        mBasePickerView = pvOptions;
    }
    /**
     * 展示底部区号代码选择栏
     *
     * @param context
     * @param options
     * @param selectOne
     * @param itemPickerCallBack
     */
    public static void showAreaCodePicker(Context context, List<AreaCode> options, String selectOne, ItemPickerCallBack itemPickerCallBack) {

        // Passes back getMsg of the confirmed AreaCode and its index, not the AreaCode itself.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (itemPickerCallBack != null) {
                    itemPickerCallBack.returnItem(options.get(options1).getMsg(),options1);
                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .isDialog(false)//显示的是否为对话框样式
                .build();
        // Labels and the match are built in one pass. There is no break, so when several entries
        // share selectOne's msg the last one is preselected.
        List<String> lables=new ArrayList<>();
        int aID = 0;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getMsg().equals(selectOne)) {
                aID = i;
            }
            lables.add(options.get(i).getMsg());
        }
        pvOptions.setSelectOptions(aID);//默认选中项
        pvOptions.setPicker(lables);


        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvOptions.show();
        mBasePickerView = pvOptions;
    }


    /**
     * 展示12小时时间选择器
     *
     * @param context
     */
    public static void showPicker12(Context context, String selectTime, final StringPickerCallBack stringPickerCallBack) {

        // Builds 13 fixed rows: i from 0 to 9 gives "00:00" to "09:00", then "10:00", "11:00" and
        // "12:00". For example, selectTime "11:00" lands on row 11.
        List<String> optionList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            optionList.add("0" + i + ":00");
        }
        optionList.add("10:00");
        optionList.add("11:00");
        optionList.add("12:00");
        int aID = 0;
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).equals(selectTime)) {
                aID = i;
                break;
            }
        }
        // options1 maps back to optionList, so the returned text is always one of the 13 fixed
        // strings.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (stringPickerCallBack != null) {
                    stringPickerCallBack.returnString(optionList.get(options1));
                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .isDialog(false)//显示的是否为对话框样式
                .build();
        pvOptions.setSelectOptions(aID);//默认选中项
        pvOptions.setPicker(optionList);

        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvOptions.show();
        mBasePickerView = pvOptions;
    }

    /**
     * 展示时时分分选择器
     *
     * @param context
     */
    public static void showPickerHM(Context context, String selectTime, final HMPickerCallBack stringPickerCallBack) {

        // Splits selectTime at ':'. For example, "08:30" gives hour "08" and minutes "30". A
        // missing part stays empty, matches no row, and leaves that column at 0.
        String[] array=StringUtils.getStringText(selectTime).split(":");
        String hour="";
        String minutes="";
        if (array.length>0){
            hour=array[0];
        }
        if (array.length>1){
            minutes=array[1];
        }
        // Both lists hold two-digit, zero-padded strings, so the preselect match needs padded
        // input: "8" does not match "08".
        List<String> hourList = new ArrayList<>();
        List<String> minutesList = new ArrayList<>();

        // 24 hour rows, "00" to "23".
        for (int i = 0; i < 24; i++) {
            if (i<10){
                hourList.add("0" +i);
            }else {
                hourList.add("" +i);
            }
        }
        // 60 minute rows, "00" to "59".
        for (int i = 0; i < 60; i++) {
            if (i<10){
                minutesList.add("0" +i);
            }else {
                minutesList.add("" +i);
            }
        }
        // Row index equals the numeric value, so "08" gives aID 8 and "30" gives bID 30.
        int aID = 0;
        for (int i = 0; i < hourList.size(); i++) {
            if (hourList.get(i).equals(hour)) {
                aID = i;
                break;
            }
        }
        int bID = 0;
        for (int i = 0; i < minutesList.size(); i++) {
            if (minutesList.get(i).equals(minutes)) {
                bID = i;
                break;
            }
        }
        // Each index reads its own list: options1 reads hourList and option2 reads minutesList.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (stringPickerCallBack != null) {
                    stringPickerCallBack.returnString(hourList.get(options1),minutesList.get(option2));
                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setOutSideCancelable(true)// 点击外面是否可以取消
                .setSubmitColor(context.getResources().getColor(R.color.colorpickerTitleSure))//确定按钮
                .setCancelColor(context.getResources().getColor(R.color.colorpickerTitleCancel))//取消按钮
                .setTitleBgColor(context.getResources().getColor(R.color.colorpickerTitle))//标题背景
                .isDialog(false)//显示的是否为对话框样式
                .build();
        pvOptions.setSelectOptions(aID,bID);//默认选中项
        // setNPicker takes separate flat columns, so the minutes do not depend on the chosen hour.
        // The third column gets no data.
        pvOptions.setNPicker(hourList,minutesList,null);

        if (mBasePickerView != null && mBasePickerView.isShowing()) {
            mBasePickerView.dismiss();
        }
        pvOptions.show();
        mBasePickerView = pvOptions;
    }



}
