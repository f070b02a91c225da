/*
 * Holds a two-level place list: under en_US, each ChildBean is a state with an id, a name and a
 * cityList of Son entries, and each Son is a city with its own id and name. Every level implements
 * Serializable, so the whole tree can go through Java serialization.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 州/城市列表
 */
public class CityListResponse implements Serializable {
    /**
     * A name-based JSON parser fills this list from a key spelled en_US, so renaming the field
     * changes which key it reads.
     */
    private List<ChildBean> en_US;

    public List<ChildBean> getEn_US() {
        return en_US;
    }

    public void setEn_US(List<ChildBean> en_US) {
        this.en_US = en_US;
    }

    public static class ChildBean implements Serializable {
        private int id;
        private String name;
        private List<Son> cityList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Son> getCityList() {
            return cityList;
        }

        public void setCityList(List<Son> cityList) {
            this.cityList = cityList;
        }

        /**
         * Static, so a Son holds no reference to an enclosing ChildBean and a parser can create
         * one on its own.
         */
        public static class Son implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    @Override
    public String toString() {
        // SPUtil stores this bean through toString, and reads it back as JSON.
        return JSON.toJSONString(this);
    }
}
