/*
 * Paged query of operation log entries for one department, with page, a page size count and a
 * keyword kword, all fixed by the one constructor.
 */
package com.alvolio.manage.net.request;

/**
 * 员工操作日志, page 从1开始
 */
public class OperateLogRequest extends BaseRequest {
    private int dep_id;
    private int page;
    private int count;
    private String kword;

    /**
     * Stores every argument as given: a null kword stays null, and a page of 0 is not raised to
     * the first page here.
     */
    public OperateLogRequest(int dep_id, int page, int count, String kword) {
        this.dep_id = dep_id;
        this.page = page;
        this.count = count;
        this.kword = kword;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getKword() {
        return kword;
    }

    public void setKword(String kword) {
        this.kword = kword;
    }
}
