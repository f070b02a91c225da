/*
 * Base holder for a category's name, two flags and a printer id, shared by PointDishResponse and
 * its ChildenBean.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 打印机关联的菜品分类: 名称、可选与选中, print_id 为关联的打印机
 */
public class PointDishTypeBean implements Serializable {
    private String type_name;
    /**
     * Both booleans start false until they are set.
     */
    private boolean enable;
    private boolean checked;
    /**
     * An int, so an unset print_id reads 0.
     */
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
