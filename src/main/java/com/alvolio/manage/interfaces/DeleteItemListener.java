package com.alvolio.manage.interfaces;

/**
 * Requests deletion of the item at the given list position.
 */
public interface DeleteItemListener {
    void onDeleteItem(int position);
}
