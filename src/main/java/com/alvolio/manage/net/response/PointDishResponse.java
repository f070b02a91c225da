/*
 * Describes a dish category for printer assignment, with an id, a display string and child
 * categories; both it and ChildenBean inherit type_name, enable, checked and print_id from
 * PointDishTypeBean.
 */
package com.alvolio.manage.net.response;

import java.util.List;

/**
 * 打印机可关联的菜品分类; fomatStr/checked 为界面状态
 */
public class PointDishResponse extends PointDishTypeBean {
    private int id;
    private String fomatStr;
    private List<ChildenBean> childen;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFomatStr() {
        return fomatStr;
    }

    public void setFomatStr(String fomatStr) {
        this.fomatStr = fomatStr;
    }

    public List<ChildenBean> getChilden() {
        return childen;
    }

    public void setChilden(List<ChildenBean> childen) {
        this.childen = childen;
    }

    /**
     * Adds no members, so each child carries only the four inherited fields and has no id or
     * children of its own.
     */
    public static class ChildenBean extends PointDishTypeBean {
    }
}
