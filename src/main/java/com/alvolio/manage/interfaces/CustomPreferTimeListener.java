/*
 * Dialog result: cancel, or confirm with delivery and wait times as ints.
 */
package com.alvolio.manage.interfaces;

public interface CustomPreferTimeListener {
    void onClickCancel();
    void onClickSure(int deliveryTime, int waitTime);
}
