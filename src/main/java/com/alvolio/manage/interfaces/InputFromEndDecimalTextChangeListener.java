/*
 * Passes the entered value as a BigDecimal after the text changes.
 */
package com.alvolio.manage.interfaces;

import java.math.BigDecimal;

public interface InputFromEndDecimalTextChangeListener{
        public void afterTextChange(BigDecimal bigDecimal);
}
