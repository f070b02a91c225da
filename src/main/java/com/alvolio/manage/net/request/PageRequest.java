/*
 * Paged request by department dept_id, page and size, with an optional phone filter that only
 * setPhone fills; the constructor leaves phone null.
 */
package com.alvolio.manage.net.request;

/**
 * 分页请求
 */
public class PageRequest extends BaseRequest {
    /**
     * Spelled dept_id, while several sibling requests use dep_id, so the two names are not
     * interchangeable when filling or reading these objects.
     */
    private int dept_id;
    private int page;
    private int size;
    private String phone;

    public PageRequest(int dept_id, int page, int size) {
        this.dept_id = dept_id;
        this.page = page;
        this.size = size;
    }

    public int getDept_id() {
        return dept_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
