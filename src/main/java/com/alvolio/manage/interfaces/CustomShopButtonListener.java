package com.alvolio.manage.interfaces;

/**
 * Two actions for a shop control, delete and add, both without arguments.
 */
public interface CustomShopButtonListener {
    void onClickDel();
    void onClickAdd();
}
