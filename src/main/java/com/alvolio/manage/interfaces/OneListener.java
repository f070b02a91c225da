/*
 * Generic callbacks: an item change of type T, a scan request code, and a switch with a request
 * code and state.
 */
package com.alvolio.manage.interfaces;

public interface OneListener<T> {
    void onChangeListener(T item);

    void onScan(int requestCode);

    void onSwitch(int requestCode, boolean isChoose);
}
