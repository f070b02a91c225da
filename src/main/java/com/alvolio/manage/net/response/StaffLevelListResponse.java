/*
 * Holds two lists of StaffLevelResponse entries, one under single_store and one under cross_store,
 * with plain getters and setters. Neither list is initialised, so each getter returns null until
 * its setter runs.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述：员工权限</p>
 */
public class StaffLevelListResponse implements Serializable {
    private List<StaffLevelResponse> single_store;
    private List<StaffLevelResponse> cross_store;

    public List<StaffLevelResponse> getSingle_store() {
        return single_store;
    }

    public void setSingle_store(List<StaffLevelResponse> single_store) {
        this.single_store = single_store;
    }

    public List<StaffLevelResponse> getCross_store() {
        return cross_store;
    }

    public void setCross_store(List<StaffLevelResponse> cross_store) {
        this.cross_store = cross_store;
    }
}
