/*
 * Describes a table area by int id and name, with a takeOutPos String and a seleted flag.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 餐桌区域; seleted 为界面选中
 */
public class PositionResponse implements Serializable {
    private int id;
    private String position_name;
    private String takeOutPos;
    private boolean seleted;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getTakeOutPos() {
        return takeOutPos;
    }

    public void setTakeOutPos(String takeOutPos) {
        this.takeOutPos = takeOutPos;
    }

    /**
     * Uses the is prefix for its boolean getter, while sibling beans such as OtherStoreBean use
     * getChecked.
     */
    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }
}
