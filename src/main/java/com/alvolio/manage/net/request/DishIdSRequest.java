/*
 * Request body carrying a store id and a list of dish ids with the inherited token; the list stays
 * null until setList and is stored as given.
 */
package com.alvolio.manage.net.request;

import java.util.List;

/**
 * 批量操作菜品: list 为菜品id
 */
public class DishIdSRequest extends BaseRequest {
    private int dep_id;
    private List<Integer> list;

    public DishIdSRequest(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public List<Integer> getList() {
        return list;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }
}
