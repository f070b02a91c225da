/*
 * Callback receiving a clicked item's position together with a row id.
 */
package com.alvolio.manage.interfaces;

public interface SideListener {
    void onItemClick(int itemPosition, int rowId);
}
