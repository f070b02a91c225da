package com.alvolio.manage.widget.custom_expand;

/**
 * Lets a view report and change its expanded or contracted state.
 */
public interface ExpandableStatusFix {

  void setStatus(StatusType status);

  StatusType getStatus();
}
