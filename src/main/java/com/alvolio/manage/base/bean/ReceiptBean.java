/*
 * Receipt-type row of two int ids and two boolean flags; with only the default constructor, a new
 * instance has both ids 0 and both flags false.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 收银打印机的小票类型; print_id 为绑定的打印机, 0 为未绑定
 */
public class ReceiptBean implements Serializable {
    private int order_id;
    private int print_id;
    /**
     * enable and select are independent; nothing here stops a row from being selected while
     * disabled.
     */
    private boolean enable;
    private boolean select;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getPrint_id() {
        return print_id;
    }

    public void setPrint_id(int print_id) {
        this.print_id = print_id;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
