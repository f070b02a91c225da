package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 打印机可关联的菜品分类; fomatStr/checked 为界面状态
 */
public class PointDishResponse implements Serializable {
    private int id;
    private String type_name;
    private String fomatStr;
    private boolean enable;
    private boolean checked;
    private int print_id;
    private List<ChildenBean> childen;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getFomatStr() {
        return fomatStr;
    }

    public void setFomatStr(String fomatStr) {
        this.fomatStr = fomatStr;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getPrint_id() {
        return print_id;
    }

    public void setPrint_id(int print_id) {
        this.print_id = print_id;
    }

    public List<ChildenBean> getChilden() {
        return childen;
    }

    public void setChilden(List<ChildenBean> childen) {
        this.childen = childen;
    }

    public static class ChildenBean implements Serializable {
        private String type_name;
        private boolean enable;
        private boolean checked;
        private int print_id;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getPrint_id() {
            return print_id;
        }

        public void setPrint_id(int print_id) {
            this.print_id = print_id;
        }
    }
}
