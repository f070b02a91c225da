/*
 * Payment option holding an int id, a title, a tip, enable text and a list of OperateBean rows,
 * all required by the single constructor. The list reference is stored as given, so later changes
 * the caller makes to that list show through getList.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收款方式: enable 为 "1" 表示开启, list 为费率
 */
public class ScanPayBean implements Serializable {
    private int id;
    private String title;
    private String tip;
    /**
     * enable is kept as text, so null or unexpected strings reach callers unchanged.
     */
    private String enable;
    private List<OperateBean> list;

    public ScanPayBean(int id, String title, String tip, String enable, List<OperateBean> list) {
        this.id = id;
        this.title = title;
        this.tip = tip;
        this.enable = enable;
        this.list = list;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public List<OperateBean> getList() {
        return list;
    }

    public void setList(List<OperateBean> list) {
        this.list = list;
    }
}
