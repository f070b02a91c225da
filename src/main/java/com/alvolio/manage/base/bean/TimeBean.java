/*
 * Serializable holder for one time range as start and end strings plus a separate check string,
 * with no parsing or validation of any of them.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 营业/配送时间段
 */
public class TimeBean implements Serializable {
    private String start;
    private String end;
    private String check;

    public TimeBean() {
    }

    /**
     * Sets only start and end; check stays null until setCheck is called.
     */
    public TimeBean(String start, String end) {
        this.start = start;
        this.end = end;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }
}
