/*
 * Bundles a dep_id, a flag, a token and an untyped Map into one mutable holder. It is not
 * Serializable and has no toString.
 */
package com.alvolio.manage.base.bean;

import java.util.Map;

public class DlyAllBean {

    private int dep_id;
    private Map map;
    private int flag;
    private String token;

    public DlyAllBean() {
    }

    public DlyAllBean(int dep_id, Map map, int flag, String token) {
        this.dep_id = dep_id;
        // The map reference is stored as given, not copied, so later changes to the caller's map
        // show through getMap, and a null map is kept as null.
        this.map = map;
        this.flag = flag;
        this.token = token;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public Map getMap() {
        return map;
    }

    public void setMap(Map map) {
        this.map = map;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
