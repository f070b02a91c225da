/*
 * Serializable holder for one lunch box record: id, company and store ids, name, price, quantity,
 * image, a time and a status. It has plain getters and setters and no logic.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

public class LunchBox implements Serializable {

    private int id;

    private int company_id;

    private int dep_id;

    private String box_name;

    /**
     * The price is kept as text, so any arithmetic on it needs parsing by the caller.
     */
    private String box_price;

    /**
     * The quantity defaults to 1 rather than 0, so a box whose count was never set already counts
     * as one.
     */
    private int box_num = 1;

    private String box_image;

    /**
     * cur_time and rec_sts are plain strings; no format or value is checked here.
     */
    private String cur_time;

    private String rec_sts;

    private int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public String getBox_name() {
        return box_name;
    }

    public void setBox_name(String box_name) {
        this.box_name = box_name;
    }

    public String getBox_price() {
        return box_price;
    }

    public void setBox_price(String box_price) {
        this.box_price = box_price;
    }

    public int getBox_num() {
        return box_num;
    }

    public void setBox_num(int box_num) {
        this.box_num = box_num;
    }

    public String getBox_image() {
        return box_image;
    }

    public void setBox_image(String box_image) {
        this.box_image = box_image;
    }

    public String getCur_time() {
        return cur_time;
    }

    public void setCur_time(String cur_time) {
        this.cur_time = cur_time;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }
}
