/*
 * Passes a new numeric value as a float after a text change.
 */
package com.alvolio.manage.interfaces;

public interface EditTextViewChangeListener {
    void onChange(float value);
}
