/*
 * Pairs a dish id with its sort value as a Serializable bean. Unlike the request classes, it
 * neither extends BaseRequest nor calls setToken().
 */
package com.alvolio.manage.net.request;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class DishSortBean implements Serializable {
    private int dish_id = 0;
    private int dish_sort = 0;

    /**
     * Both values default to 0, so an instance built here writes dish_id 0 and dish_sort 0 in its
     * JSON.
     */
    public DishSortBean() {
    }

    public DishSortBean(int dish_id, int dish_sort) {
        this.dish_id = dish_id;
        this.dish_sort = dish_sort;
    }

    public int getDish_id() {
        return dish_id;
    }

    public void setDish_id(int dish_id) {
        this.dish_id = dish_id;
    }

    public int getDish_sort() {
        return dish_sort;
    }

    public void setDish_sort(int dish_sort) {
        this.dish_sort = dish_sort;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
