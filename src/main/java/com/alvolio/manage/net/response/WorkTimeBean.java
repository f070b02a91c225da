/*
 * Holds one named time range: an int id, open_name, and start and end times kept as strings. It
 * has three constructors and a JSON toString through fastjson.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 工作时间表
 */

public class WorkTimeBean implements Serializable {


    //主键id
    private int id;
    //分类名称
    private String open_name;
    //开始时间
    private String open_time_start;
    //结束时间
    private String open_time_end;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    /**
     * Fills every field at once. The times are stored as given, with no parsing and no check that
     * start comes before end.
     */
    public WorkTimeBean(int id, String open_name, String open_time_start, String open_time_end) {
        this.id = id;
        this.open_name = open_name;
        this.open_time_start = open_time_start;
        this.open_time_end = open_time_end;
    }

    /**
     * Sets only id. The three strings stay null until their setters run.
     */
    public WorkTimeBean(int id) {
        this.id = id;
    }

    /**
     * Creates an empty instance with id 0 and null strings, to be filled through the setters.
     */
    public WorkTimeBean() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOpen_name() {
        return open_name;
    }

    public void setOpen_name(String open_name) {
        this.open_name = open_name;
    }

    public String getOpen_time_start() {
        return open_time_start;
    }

    public void setOpen_time_start(String open_time_start) {
        this.open_time_start = open_time_start;
    }

    public String getOpen_time_end() {
        return open_time_end;
    }

    public void setOpen_time_end(String open_time_end) {
        this.open_time_end = open_time_end;
    }
}
