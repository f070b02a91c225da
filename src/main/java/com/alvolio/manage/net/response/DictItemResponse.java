/*
 * Carries one dictionary item as a serializable bean: an int id plus two name strings, each stored
 * and returned unchanged by its accessor with no checks.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 字典项响应对象
 */

public class DictItemResponse implements Serializable {

    /**
     * Primitive, so an item whose id was never set reads 0.
     */
    private int id;
    private String dicName_cn;
    private String dicName_en;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDicName_cn() {
        return dicName_cn;
    }

    public void setDicName_cn(String dicName_cn) {
        this.dicName_cn = dicName_cn;
    }

    public String getDicName_en() {
        return dicName_en;
    }

    public void setDicName_en(String dicName_en) {
        this.dicName_en = dicName_en;
    }

}
