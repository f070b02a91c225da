/*
 * Single-method callback passing a List of Integer values to onChange.
 */
package com.alvolio.manage.interfaces;

import java.util.List;

public interface TagViewChangeListener {
    void onChange(List<Integer> list);
}
