/*
 * Holds a list of units, each a pair of a text id and a unit name with getters and setters; list
 * is null until setList is called.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 计量单位列表
 */
public class UnitResponse implements Serializable {
    private List<UnitBean> list;

    public List<UnitBean> getList() {
        return list;
    }

    public void setList(List<UnitBean> list) {
        this.list = list;
    }

    public static class UnitBean implements Serializable {
        private String id;
        private String unit_name;

        public UnitBean() {
        }

        /**
         * Builds an entry directly from an id and a name; the empty constructor leaves both null.
         */
        public UnitBean(String id, String unit_name) {
            this.id = id;
            this.unit_name = unit_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }
    }
}
