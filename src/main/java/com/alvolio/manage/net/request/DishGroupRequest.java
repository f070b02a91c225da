/*
 * Request body for a dish group: the constructor sets the store id, and id, father_id, type_name
 * and type_name_en are set afterwards.
 */
package com.alvolio.manage.net.request;

/**
 * 新增/修改菜品分组
 */
public class DishGroupRequest extends BaseRequest {
    private int dep_id;
    /**
     * id and father_id are ints that default to 0, so in the request an id that was never set
     * looks the same as a zero id.
     */
    private int id;
    private int father_id;
    private String type_name;
    private String type_name_en;

    public DishGroupRequest(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFather_id() {
        return father_id;
    }

    public void setFather_id(int father_id) {
        this.father_id = father_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_name_en() {
        return type_name_en;
    }

    public void setType_name_en(String type_name_en) {
        this.type_name_en = type_name_en;
    }
}
