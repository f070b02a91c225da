/*
 * Records a dish_id, a spec_id and a type, plus a rec_sort held as text, as a serializable value.
 * Fields are set only through the constructors and setters, with no checks.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

public class DishSettingBean implements Serializable {

    private int dish_id;
    private int spec_id;
    private String type;
    /**
     * Only the four-argument constructor replaces this default, so the three-argument form keeps
     * rec_sort at "0".
     */
    private String rec_sort = "0";

    public DishSettingBean(int dish_id, int spec_id, String type) {
        this.dish_id = dish_id;
        this.spec_id = spec_id;
        this.type = type;
    }

    public DishSettingBean(int dish_id, int spec_id, String type, String rec_sort) {
        this.dish_id = dish_id;
        this.spec_id = spec_id;
        this.type = type;
        this.rec_sort = rec_sort;
    }

    /**
     * Leaves dish_id and spec_id at 0 and type null, while rec_sort still starts at "0".
     */
    public DishSettingBean() {
    }

    public int getDish_id() {
        return dish_id;
    }

    public void setDish_id(int dish_id) {
        this.dish_id = dish_id;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRec_sort() {
        return rec_sort;
    }

    public void setRec_sort(String rec_sort) {
        this.rec_sort = rec_sort;
    }
}
