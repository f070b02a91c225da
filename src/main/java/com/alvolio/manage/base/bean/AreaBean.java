/*
 * Serializable holder for a first-level area: its id, its name and a nested list of second-level
 * areas, each with its own id and name. toString turns the whole tree into a JSON string with
 * fastjson.
 */
package com.alvolio.manage.base.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 区域(一级), area_detail 为其下的二级区域
 */
public class AreaBean implements Serializable {
    private int area_id;
    private String area_name;
    private List<AreaDetailBean> area_detail;

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public List<AreaDetailBean> getArea_detail() {
        return area_detail;
    }

    public void setArea_detail(List<AreaDetailBean> area_detail) {
        this.area_detail = area_detail;
    }

    /**
     * Static, so it can be built and deserialized without an outer AreaBean. It has no toString
     * override of its own.
     */
    public static class AreaDetailBean implements Serializable {
        private int area_id;
        private String area_name;

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }
    }

    /**
     * fastjson reads the public getters, so the keys keep the snake_case names. Null fields are
     * left out by default: an area with id 3 and nothing else set prints as {"area_id":3}.
     */
    @Override
    public String toString() {
        // SPUtil stores this bean through toString, and reads it back as JSON.
        return JSON.toJSONString(this);
    }
}
