/*
 * Pairs two DishGroupResponse objects, a father and a son, so they travel together as one
 * Serializable value. Both start null, and the constructor stores whatever references it is given.
 */
package com.alvolio.manage.base.bean;

import com.alvolio.manage.net.response.DishGroupResponse;

import java.io.Serializable;

public class ReturnDishGroupBean implements Serializable {
    private DishGroupResponse father = null;

    private DishGroupResponse son = null;

    public ReturnDishGroupBean(DishGroupResponse father, DishGroupResponse son) {
        this.father = father;
        this.son = son;
    }

    public DishGroupResponse getFather() {
        return father;
    }

    public void setFather(DishGroupResponse father) {
        this.father = father;
    }

    public DishGroupResponse getSon() {
        return son;
    }

    public void setSon(DishGroupResponse son) {
        this.son = son;
    }
}
