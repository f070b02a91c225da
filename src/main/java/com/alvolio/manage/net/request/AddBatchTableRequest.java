/*
 * Carries the fields for creating several tables in one area at once: department, position id and
 * name, seats and table count. Both constructors call the inherited setToken() before returning.
 * toString() turns the object into JSON with fastjson, which takes property names from the
 * getters, so getDept_id becomes "dept_id". That JSON text is the request's serialized form.
 */
package com.alvolio.manage.net.request;

import com.alibaba.fastjson.JSON;

public class AddBatchTableRequest extends BaseRequest {

    /**
     * dept_id : 1
     * position_id : 1
     * position_name : A区
     * seat_number : 5 (座位数, 后台会根据此数自动使用“table_id +1” , “最下面的餐桌名称”+1 作为下一个的餐桌名称)
     * table_number : 2 (餐桌数)
     */

    private int dept_id;
    private int position_id;
    private String position_name;
    private int seat_number;
    private int table_number;
    /**
     * Sets all five fields and only then calls setToken(), so an instance built here is complete
     * except for anything the superclass adds.
     */
    public AddBatchTableRequest(int dept_id,int position_id,String position_name,int seat_number,int table_number) {
        this.dept_id = dept_id;
        this.position_id = position_id;
        this.position_name = position_name;
        this.seat_number = seat_number;
        this.table_number = table_number;
        setToken();
    }

    /**
     * Leaves dept_id, position_id, seat_number and table_number at 0 and position_name null until
     * the setters run.
     */
    public AddBatchTableRequest() {
        setToken();
    }

    /**
     * fastjson skips null properties by default, so an unset position_name is left out of the JSON
     * rather than written as null.
     */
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

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public int getSeat_number() {
        return seat_number;
    }

    public void setSeat_number(int seat_number) {
        this.seat_number = seat_number;
    }

    public int getTable_number() {
        return table_number;
    }

    public void setTable_number(int table_number) {
        this.table_number = table_number;
    }
}
