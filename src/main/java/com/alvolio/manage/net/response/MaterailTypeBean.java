/*
 * Describes a material category with an id, a code, a name, a parent id and parent name, a list of
 * child categories of the same type, and four boolean flags. The child list makes the structure
 * recursive, so code that walks it must stop on a null or empty sonlist.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 物料分类(两级); show/add/check/new 为界面状态
 */
public class MaterailTypeBean implements Serializable {
    private String id;
    /**
     * Starts as "1" rather than null, so a newly built bean already has a type code before any
     * setter runs.
     */
    private String type_code = "1";
    private String type_name;
    private String father_id;
    private String father_name;
    private List<MaterailTypeBean> sonlist;
    private boolean show;
    private boolean add;
    private boolean check;
    /**
     * Starts true while the other three flags start false. The isNew and setNew accessors make
     * bean-style readers name this property new, not isNew.
     */
    private boolean isNew = true;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_code() {
        return type_code;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getFather_id() {
        return father_id;
    }

    public void setFather_id(String father_id) {
        this.father_id = father_id;
    }

    public String getFather_name() {
        return father_name;
    }

    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public List<MaterailTypeBean> getSonlist() {
        return sonlist;
    }

    public void setSonlist(List<MaterailTypeBean> sonlist) {
        this.sonlist = sonlist;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
