/*
 * Reuses DishListResponse's nested dish bean for its entries instead of a type of its own; list is
 * null until set.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 库存预警菜品
 */
public class WarningDishListResponse implements Serializable {
    private List<DishListResponse.DishSimpleVOSBean> list;

    public List<DishListResponse.DishSimpleVOSBean> getList() {
        return list;
    }

    public void setList(List<DishListResponse.DishSimpleVOSBean> list) {
        this.list = list;
    }
}
