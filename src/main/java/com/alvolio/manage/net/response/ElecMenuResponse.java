/*
 * Holds two string lists, one of image entries and one of selected dish ids, with no link enforced
 * between them. Both stay null until set.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 电子菜单: list 为图片, dishes 为选中的菜品id
 */
public class ElecMenuResponse implements Serializable {
    private List<String> list;
    private List<String> dishes;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public List<String> getDishes() {
        return dishes;
    }

    public void setDishes(List<String> dishes) {
        this.dishes = dishes;
    }
}
