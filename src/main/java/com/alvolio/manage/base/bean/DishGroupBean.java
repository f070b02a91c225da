/*
 * Holds one group's id, parent id and two names, with overloaded constructors that each set a
 * different subset of the fields. Any id or father_id a constructor does not set stays at -1, and
 * any name it does not set stays empty. For example, new DishGroupBean("a", "b") has id -1 and
 * father_id -1.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

public class DishGroupBean implements Serializable {

    private int father_id = -1;
    private int id = -1;
    private String cn_name = "";
    private String en_name = "";

    public DishGroupBean() {
    }

    public DishGroupBean(int father_id) {
        this.father_id = father_id;
    }

    /**
     * id comes before father_id here; both are int, so swapping the arguments still compiles and
     * silently stores them reversed.
     */
    public DishGroupBean(int id, int father_id, String cn_name, String en_name) {
        this.id = id;
        this.father_id = father_id;
        this.cn_name = cn_name;
        this.en_name = en_name;
    }


    public DishGroupBean(int id, String cn_name, String en_name) {
        this.id = id;
        this.cn_name = cn_name;
        this.en_name = en_name;
    }

    public DishGroupBean(String cn_name, String en_name) {
        this.cn_name = cn_name;
        this.en_name = en_name;
    }

    public int getFather_id() {
        return father_id;
    }

    public void setFather_id(int father_id) {
        this.father_id = father_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCn_name() {
        return cn_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }
}
