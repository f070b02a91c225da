/*
 * Groups StaffResponse entries into three lists: cross_store, single_store and other_job_level.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：员工列表</p>
 */
public class StaffListResponse implements Serializable {
    /**
     * All three lists start as empty ArrayLists, so the getters return an empty list rather than
     * null until a setter replaces one. A setter can still store null, and the getter then returns
     * null.
     */
    private List<StaffResponse> cross_store = new ArrayList<>();//跨店员工
    private List<StaffResponse> single_store = new ArrayList<>();//单店员工
    private List<StaffResponse> other_job_level = new ArrayList<>();

    public List<StaffResponse> getOther_job_level() {
        return other_job_level;
    }

    public void setOther_job_level(List<StaffResponse> other_job_level) {
        this.other_job_level = other_job_level;
    }

    public List<StaffResponse> getCross_store() {
        return cross_store;
    }

    public void setCross_store(List<StaffResponse> cross_store) {
        this.cross_store = cross_store;
    }

    public List<StaffResponse> getSingle_store() {
        return single_store;
    }

    public void setSingle_store(List<StaffResponse> single_store) {
        this.single_store = single_store;
    }

}
