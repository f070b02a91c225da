/*
 * One day of a cycle with an optional name; the only constructor takes day, so name stays null
 * until a selection is set.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 排班周期中的一天与所选班次
 */
public class SchemeCycleBean implements Serializable {
    private int day;
    private String name;

    public SchemeCycleBean(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
