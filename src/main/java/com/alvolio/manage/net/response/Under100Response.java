/*
 * Holds two ints, dishTotalCount and inventoryCount, both 0 until set, with plain accessors.
 * Nothing here compares either value against 100.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * <p>小于100，返回当前菜品数量</p>
 */
public class Under100Response implements Serializable {

    private int dishTotalCount;//菜品总量
    private int inventoryCount;//库存量

    public int getDishTotalCount() {
        return dishTotalCount;
    }

    public void setDishTotalCount(int dishTotalCount) {
        this.dishTotalCount = dishTotalCount;
    }

    public int getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }
}
