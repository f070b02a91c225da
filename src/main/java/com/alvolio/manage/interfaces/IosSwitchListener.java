/*
 * Generic switch callback giving the item of type T and its new checked state.
 */
package com.alvolio.manage.interfaces;

public interface IosSwitchListener<T> {
    void onChangeListener(T itemInfo, boolean isChecked);
}
