/*
 * Collects the table values sent when changing a table. Each of three constructors sets a
 * different subset and then calls setToken(). The fields are interleaved with their accessors, but
 * fastjson's output in toString depends only on the getter/setter pairs. The class holds both
 * dep_id and dept_id with separate accessors, so they appear as two keys.
 */
package com.alvolio.manage.net.request;

import com.alibaba.fastjson.JSON;

/**
 * 更新桌台信息
 */
public class UpdateTableRequest extends BaseRequest {
    /**
     * No constructor sets this field, so it is sent as "0" unless setTakeOutTable changes it.
     */
    private String takeOutTable = "0";
    private int dep_id;

    public String getTakeOutTable() {
        return takeOutTable;
    }

    public void setTakeOutTable(String takeOutTable) {
        this.takeOutTable = takeOutTable;
    }

    public int getDept_id() {
        return dept_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    private int dept_id;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public int getPosition_id() {
        return position_id;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }

    public int getSeat_number() {
        return seat_number;
    }

    public void setSeat_number(int seat_number) {
        this.seat_number = seat_number;
    }

    public String getTb_name() {
        return tb_name;
    }

    public void setTb_name(String tb_name) {
        this.tb_name = tb_name;
    }

    private int position_id;
    private int seat_number;
    private String tb_name;

    public String getTb_id() {
        return tb_id;
    }

    public void setTb_id(String tb_id) {
        this.tb_id = tb_id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    private String tb_id;


    /**
     * Sets the two department ids side by side, so (3, 7, "12") gives dep_id 3 and dept_id 7.
     * position_id and seat_number stay 0.
     */
    public UpdateTableRequest(int dep_id, int dept_id, String tb_id) {
        this.dep_id = dep_id;
        this.dept_id = dept_id;
        this.tb_id = tb_id;
        setToken();
    }

    public UpdateTableRequest(int dep_id, int position_id, String tb_id, String tb_name, int seat_number) {
        this.dep_id = dep_id;
        this.position_id = position_id;
        this.tb_id = tb_id;
        this.tb_name = tb_name;
        this.seat_number = seat_number;
        setToken();
    }

    /**
     * Only tb_id is set here. The four ints stay 0 and tb_name stays null, so fastjson leaves
     * tb_name out.
     */
    public UpdateTableRequest(String tb_id) {
        this.tb_id = tb_id;
        setToken();
    }
}
