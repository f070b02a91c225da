/*
 * Names one table area, with an optional id and a dept_id that only its setter fills.
 */
package com.alvolio.manage.net.request;

/**
 * 新增/删除餐桌区域
 */
public class PositionRequest extends BaseRequest {
    private int id;
    private String position_name;
    private int dept_id;

    /**
     * Leaves id and dept_id at 0; the two-argument form adds just the id, so dept_id needs
     * setDept_id either way.
     */
    public PositionRequest(String position_name) {
        this.position_name = position_name;
    }

    public PositionRequest(int id, String position_name) {
        this.id = id;
        this.position_name = position_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public int getDept_id() {
        return dept_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }
}
