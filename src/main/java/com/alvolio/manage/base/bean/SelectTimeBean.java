/*
 * Holds the active period for a promotion: a date range, a daily time range, a seven-slot array of
 * weekday on/off flags and a list of WeekBean tags. The strings default to empty and the flags to
 * all false, so the no-argument constructor gives an empty selection with no weekday chosen.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠活动使用
 */
public class SelectTimeBean implements Serializable{

    private String startDateStr="";
    private String endDateStr="";
    private String startTimeStr="";
    private String endTimeStr="";

    /**
     * The default array has exactly seven flags. The five-argument constructor and setWeekStatus
     * replace the array reference with whatever is passed, so its length then depends on the
     * caller.
     */
    private boolean[] weekStatus = {false, false, false, false, false, false, false};

    /**
     * tagWeek has package-private access, and getTagWeek returns this same mutable list, so adding
     * to the returned list changes this bean.
     */
    List<WeekBean> tagWeek = new ArrayList<>();



    public SelectTimeBean() {
    }

    /**
     * Leaves weekStatus at its seven false flags and tagWeek as a new empty list.
     */
    public SelectTimeBean(String startDateStr, String endDateStr, String startTimeStr, String endTimeStr) {
        this.startDateStr = startDateStr;
        this.endDateStr = endDateStr;
        this.startTimeStr = startTimeStr;
        this.endTimeStr = endTimeStr;
    }

    public SelectTimeBean(String startDateStr, String endDateStr, String startTimeStr, String endTimeStr, boolean[] weekStatus) {
        this.startDateStr = startDateStr;
        this.endDateStr = endDateStr;
        this.startTimeStr = startTimeStr;
        this.endTimeStr = endTimeStr;
        this.weekStatus = weekStatus;
    }

    public boolean[] getWeekStatus() {
        return weekStatus;
    }

    public void setWeekStatus(boolean[] weekStatus) {
        this.weekStatus = weekStatus;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }



    public List<WeekBean> getTagWeek() {


        return tagWeek;
    }

    public void setTagWeek(List<WeekBean> tagWeek) {
        this.tagWeek = tagWeek;
    }
}
