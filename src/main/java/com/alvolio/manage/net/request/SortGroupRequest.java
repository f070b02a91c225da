/*
 * Sends a new order for one department's dish groups: dep_id comes from the constructor, and a
 * list of SortBean pairs of group id and sorting value is set afterwards.
 */
package com.alvolio.manage.net.request;

import java.util.List;

/**
 * 菜品分组排序
 */
public class SortGroupRequest extends BaseRequest {
    private int dep_id;
    /**
     * Null until setList runs, since the constructor takes only dep_id.
     */
    private List<SortBean> list;

    public SortGroupRequest(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public List<SortBean> getList() {
        return list;
    }

    public void setList(List<SortBean> list) {
        this.list = list;
    }

    public static class SortBean {
        private int id;
        private String sorting;

        public SortBean() {
        }

        /**
         * sorting is a String, so a numeric position is passed as text, e.g. new SortBean(12,
         * "3").
         */
        public SortBean(int id, String sorting) {
            this.id = id;
            this.sorting = sorting;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSorting() {
            return sorting;
        }

        public void setSorting(String sorting) {
            this.sorting = sorting;
        }
    }
}
