/*
 * Pairs a dish_id with a spec_id as a serializable value. The no-argument constructor leaves both
 * at 0, and the other constructor sets both at once.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

//(电子菜单)
public class ElecMenuBean implements Serializable {

    private int dish_id;
    private int spec_id;

    public ElecMenuBean() {
    }

    public ElecMenuBean(int dish_id, int spec_id) {
        this.dish_id = dish_id;
        this.spec_id = spec_id;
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
}
