/*
 * Groups the tables of one area, identified by position_id, with area-level takeOutPos, flag and
 * check_all values and a list of ListInfoBean rows for the tables. Each row carries its own id,
 * name, status, takeOutTable, auto_generate_code_flag and check. The accessors only store and
 * return these values, so nothing keeps check_all in step with the rows' check values.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 区域下的餐桌及其二维码
 */
public class QRCodeListResponse implements Serializable {
    private int position_id;
    private String takeOutPos;
    private String flag;
    /**
     * An int rather than a boolean; it reads 0 when never set, and no setter here changes it when
     * a row's check changes.
     */
    private int check_all;
    private List<ListInfoBean> list_info;

    public int getPosition_id() {
        return position_id;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }

    public String getTakeOutPos() {
        return takeOutPos;
    }

    public void setTakeOutPos(String takeOutPos) {
        this.takeOutPos = takeOutPos;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getCheck_all() {
        return check_all;
    }

    public void setCheck_all(int check_all) {
        this.check_all = check_all;
    }

    public List<ListInfoBean> getList_info() {
        return list_info;
    }

    public void setList_info(List<ListInfoBean> list_info) {
        this.list_info = list_info;
    }

    /**
     * One table row; its check is an int like check_all, not a boolean.
     */
    public static class ListInfoBean implements Serializable {
        private int id;
        private String name;
        private int status;
        private String takeOutTable;
        /**
         * auto_generate_code_flag is a String while check and status are ints, so the two kinds of
         * flag are read differently.
         */
        private String auto_generate_code_flag;
        private int check;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTakeOutTable() {
            return takeOutTable;
        }

        public void setTakeOutTable(String takeOutTable) {
            this.takeOutTable = takeOutTable;
        }

        public String getAuto_generate_code_flag() {
            return auto_generate_code_flag;
        }

        public void setAuto_generate_code_flag(String auto_generate_code_flag) {
            this.auto_generate_code_flag = auto_generate_code_flag;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
