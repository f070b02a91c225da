/*
 * Carries a list of dish names and one num string; that num is shared by the whole list rather
 * than given per name.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 库存预警消息内容
 */
public class MsgDishWarn implements Serializable {
    private List<String> dish_name;
    private String num;

    public List<String> getDish_name() {
        return dish_name;
    }

    public void setDish_name(List<String> dish_name) {
        this.dish_name = dish_name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
