/*
 * Holds one table's record: numeric ids for table, company, department and position, the faher_ID
 * field, the names, a seat count, a status string and a creation-time string. toString serialises
 * the whole object to JSON with fastjson, so printing an instance shows its fields as a JSON
 * object.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * <p>桌位数据</p>
 */
public class TableInfoResponse implements Serializable {

    /**
     * Int fields start at 0, so an id or seat_number that was never set shows as 0 rather than
     * null. The string fields start null.
     */
    private int tb_id;
    private int comp_id;
    private int dept_id;
    private int position_id;
    private int faher_ID;
    private String position_name;
    private String tb_name;
    private int seat_number;
    private String rec_sts;
    private String creat_time;


    @Override
    public String toString() {
        // fastjson reads the properties through the getters. Under its default settings null
        // strings are omitted, so a new instance prints only the int fields, each as 0.
        return JSON.toJSONString(this);
    }

    public int getTb_id() {
        return tb_id;
    }

    public void setTb_id(int tb_id) {
        this.tb_id = tb_id;
    }

    public int getComp_id() {
        return comp_id;
    }

    public void setComp_id(int comp_id) {
        this.comp_id = comp_id;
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

    public int getFaher_ID() {
        return faher_ID;
    }

    public void setFaher_ID(int faher_ID) {
        this.faher_ID = faher_ID;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getTb_name() {
        return tb_name;
    }

    public void setTb_name(String tb_name) {
        this.tb_name = tb_name;
    }

    public int getSeat_number() {
        return seat_number;
    }

    public void setSeat_number(int seat_number) {
        this.seat_number = seat_number;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    public String getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }
}
