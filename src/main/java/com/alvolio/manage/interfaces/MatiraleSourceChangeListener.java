/*
 * Signals that a source changed, with no data passed.
 */
package com.alvolio.manage.interfaces;

public interface MatiraleSourceChangeListener {
    void onChange();
}
