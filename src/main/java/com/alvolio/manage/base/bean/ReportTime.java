/*
 * Start and end text pair; because both are strings, nothing here checks that start comes before
 * end or that either one is a valid date.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 报表消息的起止时间
 */
public class ReportTime implements Serializable {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
