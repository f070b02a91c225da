/*
 * Generic result callback: a typed response through onNext, or an info string through onOther.
 */
package com.alvolio.manage.interfaces;

public interface OnDishList<T> {
    void onNext(T response);

    void onOther(String info);
}
