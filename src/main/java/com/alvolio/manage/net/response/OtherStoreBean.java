/*
 * Pairs another store's int id and name with a checked flag that starts false.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 其它门店; checked 为界面选中
 */
public class OtherStoreBean implements Serializable {
    /**
     * When unset, dep_id reads 0 and dept_name reads null.
     */
    private int dep_id;
    private String dept_name;
    private boolean checked;

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
