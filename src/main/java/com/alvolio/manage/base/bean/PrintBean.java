/*
 * Printer entry of an int id, an int print_type and a name, with a no-arg constructor for
 * deserialization and a full one for use in code.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 菜品关联的打印机
 */
public class PrintBean implements Serializable {
    private int id;
    private int print_type;
    private String name;

    /**
     * Leaves id and print_type at 0 and name null, so a 0 id must not be taken for a real one
     * without checking.
     */
    public PrintBean() {
    }

    public PrintBean(int id, int print_type, String name) {
        this.id = id;
        this.print_type = print_type;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrint_type() {
        return print_type;
    }

    public void setPrint_type(int print_type) {
        this.print_type = print_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
