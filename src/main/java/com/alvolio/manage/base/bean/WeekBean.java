/*
 * Serializable option with an int index and two strings, week and enable. The three constructors
 * cover none, index and week, or all three; unset strings stay null and index defaults to 0.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 星期/颜色等选项: index 为序号
 */
public class WeekBean implements Serializable {
    private int index;
    private String week;
    /**
     * Kept as a String rather than a boolean; null after the two-argument constructor.
     */
    private String enable;

    public WeekBean() {
    }

    public WeekBean(int index, String week) {
        this.index = index;
        this.week = week;
    }

    public WeekBean(int index, String week, String enable) {
        this.index = index;
        this.week = week;
        this.enable = enable;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
