package com.alvolio.manage.helper.scanmenu;

import java.io.Serializable;

/**
 * One dish line read from a menu photo: name, one or two prices, and count, the number of dishes
 * of that name the store already has (filled in by the server).
 */
public class MenuInfo implements Serializable {

    private String dishname;
    private String price1;
    private String price2;
    private int count;

    public String getDishname() {
        return dishname;
    }

    public void setDishname(String dishname) {
        this.dishname = dishname;
    }

    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public String getPrice2() {
        return price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
