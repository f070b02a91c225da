/*
 * Tag entry with id, name, a second name, a flag and an enable value, all strings. The three
 * constructors set nothing, only name, or id and name, so name2, flag and enable are always null
 * after construction, and code that chooses between name and name2 must cope with a null name2.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 标签/规格字典; flag 为 "0" 时非中文环境显示 name2
 */
public class TagBean implements Serializable {
    private String id;
    private String name;
    private String name2;
    private String flag;
    private String enable;

    public TagBean() {
    }

    /**
     * id stays null here, so this entry has no identifier until setId is called.
     */
    public TagBean(String name) {
        this.name = name;
    }

    public TagBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
