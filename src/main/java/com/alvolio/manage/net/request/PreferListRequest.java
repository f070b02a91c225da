/*
 * Paged query of offer activities scoped by both dep_id and company_id, with pageNum, pageSize and
 * a String type, all set by the one constructor.
 */
package com.alvolio.manage.net.request;

/**
 * 优惠活动分页, type 为活动状态
 */
public class PreferListRequest extends BaseRequest {
    private int dep_id;
    private int company_id;
    private int pageNum;
    private int pageSize;
    private String type;

    /**
     * The first four arguments are all ints, so swapping dep_id with company_id, or pageNum with
     * pageSize, still compiles and sends the wrong values.
     */
    public PreferListRequest(int dep_id, int company_id, int pageNum, int pageSize, String type) {
        this.dep_id = dep_id;
        this.company_id = company_id;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.type = type;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
