/*
 * Describes a table to add, giving its department, position, seat count and table name, and turns
 * it into JSON through fastjson in toString.
 */
package com.alvolio.manage.net.request;

import com.alibaba.fastjson.JSON;

public class AddTableRequest extends BaseRequest {
    private int dept_id;
    private int position_id;
    private int seat_number;
    private String tb_name;

    public AddTableRequest(int dept_id, int position_id, int seat_number, String tb_name) {
        this.dept_id = dept_id;
        this.position_id = position_id;
        this.seat_number = seat_number;
        this.tb_name = tb_name;
        setToken();
    }

    /**
     * Unlike the four-argument constructor, this one does not call setToken(). It leaves the ints
     * at 0 and tb_name null, and fastjson drops a null tb_name from the JSON by default.
     */
    public AddTableRequest() {
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public int getDept_id() {
        return dept_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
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
}
