/*
 * Groups category entries into three lists, one each under ms_MY, en_US and zh_CN. Each entry
 * pairs an int id with a dict string. Both the outer object and each entry print themselves as
 * JSON through fastjson.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class CateTypeResponse implements Serializable {
    /**
     * Each list starts null and stays null unless its setter is called, so a caller reading one
     * key must check for null before iterating.
     */
    private List<ChildBean> ms_MY;
    private List<ChildBean> en_US;
    private List<ChildBean> zh_CN;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public List<ChildBean> getMs_MY() {
        return ms_MY;
    }

    public void setMs_MY(List<ChildBean> ms_MY) {
        this.ms_MY = ms_MY;
    }

    public List<ChildBean> getEn_US() {
        return en_US;
    }

    public void setEn_US(List<ChildBean> en_US) {
        this.en_US = en_US;
    }

    public List<ChildBean> getZh_CN() {
        return zh_CN;
    }

    public void setZh_CN(List<ChildBean> zh_CN) {
        this.zh_CN = zh_CN;
    }

    public static class ChildBean implements Serializable {
        private String dict;
        private int id;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDict() {
            return this.dict;
        }

        public void setDict(String dict) {
            this.dict = dict;
        }

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }
    }
}
